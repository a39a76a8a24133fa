package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.LevelPro;
import com.raltevex.qiqishop.model.entity.home.bank.VipRecharegePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * VIP levels with price and points; the button buys a level, or renews the user's own level.
 */
public class BuyVipListAdapter extends RowListAdapter<LevelPro> {
    private VipRecharegePro mVipRecharegePro;
    private OnVipOnclick mOnVipOnclick;

    public BuyVipListAdapter(VipRecharegePro vipRecharegePro) {
        mVipRecharegePro = vipRecharegePro;
    }

    public void setOnVipOnclick(OnVipOnclick onVipOnclick) {
        mOnVipOnclick = onVipOnclick;
    }

    @Override
    protected String[] getTexts(LevelPro item) {
        return new String[]{null, item.getLevelname(), "赠送" + item.getScore() + "积分", null, "¥" + item.getMoney()};
    }

    @Override
    protected String[] getButtons(LevelPro item) {
        boolean own = mVipRecharegePro.getUser() != null && item.getLevelname() != null
                && item.getLevelname().equals(mVipRecharegePro.getUser().getLevel());
        return new String[]{own ? "续费" : "开通"};
    }

    @Override
    protected void onButton(LevelPro item, int index) {
        if (mOnVipOnclick != null) {
            mOnVipOnclick.rechargevip(item);
        }
    }

    public interface OnVipOnclick {
        void rechargevip(LevelPro levelPro);
    }
}
