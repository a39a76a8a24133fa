package com.raltevex.qiqishop.ui.activity.adapter.community;

import com.raltevex.qiqishop.model.entity.home.community.ShareGoods;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Share or rent goods rows: picture, name, owner, price.
 */
public class ShareListAdapter extends RowListAdapter<ShareGoods> {
    @Override
    protected String[] getTexts(ShareGoods item) {
        return new String[]{item.getPic(), item.getName(), item.getUname(), null, "¥" + item.getPrice()};
    }
}
