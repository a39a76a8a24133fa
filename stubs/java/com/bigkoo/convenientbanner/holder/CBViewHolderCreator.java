package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator: a small replacement written for this app, not the library's code.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
