/*
 * Carries one AssetsObject in a public, reassignable field; null is accepted.
 */
package com.galravio.event;

import com.galravio.models.AssetsObject;

public class AssetsWrapper {

    public AssetsObject assets;

    public AssetsWrapper(AssetsObject assets) {
        this.assets = assets;
    }
}
