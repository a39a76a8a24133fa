/*
 * Shows recommended goods as rows with a picture, a name and a price, plus two buttons per row.
 * Button presses are routed by index to a GoodsItemClick set by the caller.
 */
package com.raltevex.qiqishop.ui.activity.adapter.shop;

import com.raltevex.qiqishop.model.entity.home.index.Recom;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Recommended goods: picture, name, price, with buy-now and add-to-cart buttons.
 */
public class GoodsListAdapter extends RowListAdapter<Recom> {
    /**
     * Must be set before any button is pressed, since onButton calls it without a null check.
     */
    private GoodsItemClick mGoodsItemClick;

    public void setGoodsItemClick(GoodsItemClick goodsItemClick) {
        mGoodsItemClick = goodsItemClick;
    }

    @Override
    protected String[] getTexts(Recom item) {
        return new String[]{item.getPic(), item.getName(), null, null, "¥" + item.getPrice()};
    }

    @Override
    protected String[] getButtons(Recom item) {
        // The order sets the indices seen by onButton: 0 is buy now, 1 is add to cart.
        return new String[]{"立即购买", "加入购物车"};
    }

    @Override
    protected void onButton(Recom item, int index) {
        // Any index other than 0 is treated as add to cart.
        if (index == 0) {
            mGoodsItemClick.buyGoods(item);
        } else {
            mGoodsItemClick.addCart(item);
        }
    }

    public interface GoodsItemClick {
        void buyGoods(Recom recom);

        void addCart(Recom recom);
    }
}
