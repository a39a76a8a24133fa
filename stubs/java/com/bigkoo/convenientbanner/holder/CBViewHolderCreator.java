package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator: a small replacement written for this app.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
