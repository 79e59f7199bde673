/*
 * Carries one InvestObject in a public, reassignable field; null accepted.
 */
package com.galravio.event;

import com.galravio.models.InvestObject;

public class InvestBox {

    public InvestObject invest;

    public InvestBox(InvestObject invest) {
        this.invest = invest;
    }
}
