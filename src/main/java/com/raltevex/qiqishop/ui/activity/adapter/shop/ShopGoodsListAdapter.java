/*
 * Shows products as grid cells with a picture, a name and a price, plus one add-to-cart button.
 * The press goes to a ShopItemClick set by the caller.
 */
package com.raltevex.qiqishop.ui.activity.adapter.shop;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.home.index.ProductPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Product cells: picture, name, price and an add-to-cart button.
 */
public class ShopGoodsListAdapter extends RowListAdapter<ProductPro> {
    /**
     * Must be set before a button is pressed, since onButton uses it unchecked.
     */
    private ShopItemClick mShopItemClick;

    public void setShopItemClick(ShopItemClick shopItemClick) {
        mShopItemClick = shopItemClick;
    }

    @Override
    protected String[] getTexts(ProductPro item) {
        return new String[]{item.getPic(), item.getName(), null, null, "¥" + item.getPrice()};
    }

    @Override
    protected int getLayout() {
        // Uses the grid cell layout instead of the base row layout.
        return R.layout.item_grid;
    }

    @Override
    protected String[] getButtons(ProductPro item) {
        return new String[]{"加入购物车"};
    }

    @Override
    protected void onButton(ProductPro item, int index) {
        // The index is ignored because getButtons offers a single button.
        mShopItemClick.addCart(item);
    }

    public interface ShopItemClick {
        void addCart(ProductPro productPro);
    }
}
