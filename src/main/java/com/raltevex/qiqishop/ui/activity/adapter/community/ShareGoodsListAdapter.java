package com.raltevex.qiqishop.ui.activity.adapter.community;

import com.raltevex.qiqishop.model.entity.home.share.RecomOnePro;

/**
 * Recommended share goods: picture, name, owner, price.
 */
public class ShareGoodsListAdapter extends ShareListAdapter<RecomOnePro> {
}
