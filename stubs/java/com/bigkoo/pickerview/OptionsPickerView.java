/* Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview), a small replacement written for this app, not the library's code. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * show() opens a dialog with one single-choice ListView per level (levels always linked, not cyclic);
 * clicking an item picks it, "确定" reports the checked positions.
 */
public class OptionsPickerView extends BasePickerView {
    private ArrayList<String> mOptions1;
    private ArrayList<ArrayList<String>> mOptions2;
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3;
    private OnOptionsSelectListener mListener;
    private ListView mList1, mList2, mList3;

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setPicker(ArrayList<String> options1) {
        setPicker(options1, null, null, false);
    }

    public void setPicker(ArrayList<String> options1, ArrayList<ArrayList<String>> options2,
                          ArrayList<ArrayList<ArrayList<String>>> options3, boolean linkage) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    /**
     * The flag is ignored, whereas in the library it makes the wheels wrap around.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        LinearLayout lists = new LinearLayout(mContext);
        mList1 = addList(lists);
        mList2 = mOptions2 == null ? null : addList(lists);
        mList3 = mOptions3 == null ? null : addList(lists);
        fill(mList1, mOptions1);
        relink(mList1);
        showDialog(lists);
    }

    private ListView addList(LinearLayout parent) {
        ListView list = new ListView(mContext);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                relink(parent);
            }
        });
        int height = (int) (200 * mContext.getResources().getDisplayMetrics().density);
        parent.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        return list;
    }

    private void fill(ListView list, List<String> items) {
        list.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_single_choice, items));
        list.setItemChecked(0, true);
    }

    private void relink(AdapterView<?> changed) {
        if (mOptions1.isEmpty()) {
            return;
        }
        if (changed == mList1 && mList2 != null) {
            fill(mList2, mOptions2.get(position(mList1)));
        }
        if (changed != mList3 && mList3 != null) {
            fill(mList3, mOptions3.get(position(mList1)).get(position(mList2)));
        }
    }

    private int position(ListView list) {
        return list == null ? 0 : Math.max(list.getCheckedItemPosition(), 0);
    }

    @Override
    void onConfirm() {
        if (!mOptions1.isEmpty()) {
            mListener.onOptionsSelect(position(mList1), position(mList2), position(mList3));
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
