/*
 * RecyclerView adapter for a grid of extra remote keys. Each cell shows a localized label when
 * IrFunctionConstant has one for the function, or else the function string itself. A cell is
 * marked selected when the given code list contains that function. onBindViewHolder sets the text,
 * visibility, selected state and click handler on every bind, so a recycled cell never keeps a
 * previous function's state. The static hasCode is also used by ButtonNumListApdater.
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
 * Grid of extra keys, each labelled by its function; a key is selected when the remote has its
 * code. A tap hands the function to the item click listener.
 */
public class ButtonExtendAdapter extends BLBaseRecyclerAdapter<String> {

    /**
     * Learned or downloaded codes of the remote. It may be null, which hasCode treats as no codes
     * at all.
     */
    private final List<IRCodeFunctionInfo> mCodeList;
    /**
     * Optional. Clicks are dropped while it is unset.
     */
    private OnItemClickListener mItemClickListener;

    public ButtonExtendAdapter(List<String> functions, List<IRCodeFunctionInfo> codeList) {
        super(functions, R.layout.item_ir_extend_button);
        mCodeList = codeList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * getFunctionName returns 0 when there is no string resource. In that case the raw function
     * string is the label.
     */
    protected String label(String function) {
        int nameId = IrFunctionConstant.getFunctionName(function);
        return nameId == 0 ? function : BLMultiResourceFactory.text(nameId);
    }

    /**
     * Linear search comparing function strings exactly, so the cost grows with the number of
     * codes. A null list gives false, and function must not be null.
     */
    static boolean hasCode(List<IRCodeFunctionInfo> codeList, String function) {
        if (codeList != null) {
            for (IRCodeFunctionInfo codeInfo : codeList) {
                if (function.equals(codeInfo.getFunction())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        final String function = getItem(position);
        Button button = holder.get(R.id.btn_function);
        // An empty function is a spacer. It gets empty text and is made INVISIBLE, so it keeps its
        // grid slot without being drawn.
        button.setText(function.isEmpty() ? "" : label(function));
        button.setVisibility(function.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        button.setSelected(hasCode(mCodeList, function));
        // A new listener on each bind captures this cell's current function. Unlike
        // ButtonNumListApdater, it does not check for an empty function before calling the
        // listener.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(function);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String function);
    }
}
