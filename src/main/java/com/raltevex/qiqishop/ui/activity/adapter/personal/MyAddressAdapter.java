/*
 * Shows each address with name and phone joined as the title and two fixed buttons. The first
 * button passes the whole address to updateAddress, and the second passes its id to deleteAddress.
 */
package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.AddressPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Address rows (name, phone, address) with edit and delete buttons; a row tap selects it.
 */
public class MyAddressAdapter extends RowListAdapter<AddressPro> {
    /**
     * Must be set before any button is pressed, because onButton calls it without a check.
     */
    private DeleteOnclick mDeleteOnclick;

    public void setDeleteOnclick(DeleteOnclick deleteOnclick) {
        mDeleteOnclick = deleteOnclick;
    }

    @Override
    protected String[] getTexts(AddressPro item) {
        // Two spaces separate name and phone; a null part prints as "null" through string
        // concatenation.
        return new String[]{null, item.getName() + "  " + item.getTelephone(), item.getAddress(), null, null};
    }

    @Override
    protected String[] getButtons(AddressPro item) {
        return new String[]{"编辑", "删除"};
    }

    @Override
    protected void onButton(AddressPro item, int index) {
        // Index 0 is the 编辑 button and any other index is 删除, matching the order getButtons
        // returns.
        if (index == 0) {
            mDeleteOnclick.updateAddress(item);
        } else {
            mDeleteOnclick.deleteAddress(item.getId());
        }
    }

    public interface DeleteOnclick {
        void deleteAddress(int id);

        void selectAddress(int id);

        void updateAddress(AddressPro addressPro);
    }
}
