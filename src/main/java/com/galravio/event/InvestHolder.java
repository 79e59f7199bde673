/*
 * Keeps one InvestObject in a private field set only by the constructor.
 */
package com.galravio.event;

import com.galravio.models.InvestObject;

public class InvestHolder {

    private InvestObject invest;

    public InvestHolder(InvestObject invest) {
        this.invest = invest;
    }
}
