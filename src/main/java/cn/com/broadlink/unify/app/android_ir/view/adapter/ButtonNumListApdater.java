/*
 * RecyclerView adapter for number-pad or media keys laid out in a grid. Empty function strings act
 * as spacers that keep their cell but stay invisible and ignore taps. Labels come from
 * IrFunctionConstant where a resource exists. The selected state comes from
 * ButtonExtendAdapter.hasCode against the remote's code list. Every property of the cell is set
 * again on each bind.
 */
package cn.com.broadlink.unify.app.android_ir.view.adapter;

import android.view.View;
import android.widget.Button;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.constants.IrFunctionConstant;
import cn.com.broadlink.unify.libs.ircode.db.data.IRCodeFunctionInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

/**
 * Number pad or media keys in a grid; an empty function leaves its cell blank. Keys the remote
 * has a code for are selected.
 */
public class ButtonNumListApdater extends BLBaseRecyclerAdapter<String> {

    /**
     * Codes of the remote, possibly null, in which case no key is marked selected.
     */
    private final List<IRCodeFunctionInfo> mCodeList;
    private OnItemClickListener mItemClickListener;

    public ButtonNumListApdater(List<String> functions, List<IRCodeFunctionInfo> codeList) {
        super(functions, R.layout.item_ir_extend_button);
        mCodeList = codeList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        final String function = getItem(position);
        Button button = holder.get(R.id.btn_function);
        // Empty spacers skip the name lookup and keep 0, so their text becomes the empty function
        // string itself.
        int nameId = function.isEmpty() ? 0 : IrFunctionConstant.getFunctionName(function);
        // A function without a string resource, where the id is 0, is shown as its raw name.
        button.setText(nameId == 0 ? function : BLMultiResourceFactory.text(nameId));
        button.setVisibility(function.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        button.setSelected(ButtonExtendAdapter.hasCode(mCodeList, function));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are passed on only when a listener is set and the cell is not a spacer.
                if (mItemClickListener != null && !function.isEmpty()) {
                    mItemClickListener.onItemClick(function);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String function);
    }
}
