/*
 * Lets the user pick one donation category from radio buttons built at creation, and shows the
 * donation count passed in. Confirm hands the chosen item's id and the count to a DonationOnclick
 * set by the caller. The dialog stays open afterwards.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.home.bank.DonationItemPro;

import java.util.List;

/**
 * Note：捐赠项目. One category is picked; confirm reports its id and the count (the caller
 * dismisses).
 */
public class DonationItemDialog extends DelDialog {
    private DonationOnclick donationOnclick;
    private List<DonationItemPro> items;
    private int count;
    RadioGroup rg_item;

    public DonationItemDialog(Context context, List<DonationItemPro> items, int count) {
        super(context, R.layout.view_donation_item);
        this.items = items;
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_count)).setText("捐赠数量：" + count);
        rg_item = (RadioGroup) findViewById(R.id.rg_item);
        // Button ids are the list index plus 1. This keeps them positive, so an unchecked group's
        // -1 can never match an item; the third item gets id 3 and maps back to items.get(2).
        for (int i = 0; i < items.size(); i++) {
            RadioButton rb = new RadioButton(getContext());
            rb.setId(i + 1);
            rb.setText(items.get(i).getName());
            rg_item.addView(rb);
        }
    }

    @Override
    protected void onSure() {
        int checked = rg_item.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, so the user is asked to
        // choose instead of the dialog reporting anything.
        if (checked <= 0) {
            ToastUtil.TextToast(getContext(), "请选择捐赠项目");
        } else {
            // Does not dismiss; the listener must close the dialog, and it must be set before
            // confirm is pressed.
            donationOnclick.donation(items.get(checked - 1).getId(), count);
        }
    }

    public void setDonationOnclick(DonationOnclick donationOnclick) {
        this.donationOnclick = donationOnclick;
    }

    public interface DonationOnclick {
        void donation(int id, int count);
    }
}
