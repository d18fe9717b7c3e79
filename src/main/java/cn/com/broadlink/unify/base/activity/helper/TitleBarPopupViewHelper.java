/*
 * Builds and shows the dropdown list popups of a title bar's "more" menu. A caller gets an
 * instance from creater and builds a popup from a string array, a string list or a ready adapter.
 * It later passes that popup and an anchor view to showPopupView, which toggles it: a showing
 * popup is dismissed, otherwise it is placed at the right screen edge relative to the anchor. The
 * list-based builders keep their adapter in mAdapter, which the secItem variant of showPopupView
 * updates before each showing. A tap on a row goes to the caller's listener and then closes the
 * popup.
 */
package cn.com.broadlink.unify.base.activity.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.base.activity.adapter.TitleBarMoreAdapter;

import com.Philips.coolhome.R;

import java.util.Arrays;
import java.util.List;

public class TitleBarPopupViewHelper {

    private Context                          mContext;

    /**
     * Adapter made by the most recent list-based createListPopupView call. It is shared with
     * showPopupView(popupWindow, view, secItem, isLollipop), so that method acts on whichever list
     * popup was built last.
     */
    private TitleBarMoreAdapter<String> mAdapter;

    private TitleBarPopupViewHelper(Context context) {
        mContext = context;
    }

    /**
     * Making the popup focusable and outside-touchable lets it take key input and close when the
     * user touches outside it; its height wraps the list.
     */
    private PopupWindow createPopupView(View contentView, int width) {
        PopupWindow popupWindow = new PopupWindow(contentView, width, LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        return popupWindow;
    }

    public static TitleBarPopupViewHelper creater(Context context) {
        return new TitleBarPopupViewHelper(context);
    }

    public PopupWindow createListPopupView(String[] dataList, final OnSingleItemClickListener listener) {
        // Arrays.asList wraps the array as a fixed-size list view, so the rows follow the array's
        // elements.
        List<String> resDataList = Arrays.asList(dataList);
        return createListPopupView(resDataList, listener);
    }

    /**
     * Finds the list by R.id.more_list_view, so this works for popups built from
     * title_bar_more_listview_layout by this class.
     */
    public BaseAdapter getAdapter(PopupWindow popupWindow) {
        View contentView = popupWindow.getContentView();
        ListView listView = contentView.findViewById(R.id.more_list_view);
        return (BaseAdapter) listView.getAdapter();
    }

    public void showPopupView(PopupWindow popupWindow, View view) {
        showPopupView(popupWindow, view, true);
    }

    public PopupWindow createListPopupView(List<String> dataList, final OnSingleItemClickListener listener) {
        mAdapter = new TitleBarMoreAdapter<String>(mContext, dataList) {
            @Override
            public String text(int position) {
                return dataList.get(position);
            }
        };
        return createListPopupView(mAdapter, listener);
    }

    public void showPopupView(PopupWindow popupWindow, View view, boolean isLollipop) {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Right-aligns the popup: for example, a 1080px-wide screen and a 360px popup (120dp
            // at density 3) give x = 720.
            int x = mContext.getResources().getDisplayMetrics().widthPixels - popupWindow.getWidth();
            showPopupView(x, location[1], popupWindow, view, isLollipop);
        }
    }

    public PopupWindow createListPopupView(BaseAdapter adapter, final OnSingleItemClickListener onSingleItemClickListener) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent because the PopupWindow supplies the window; the width is
        // fixed at 120dp, converted to pixels.
        View popupWindowView = inflater.inflate(R.layout.title_bar_more_listview_layout, null);
        final PopupWindow popupWindow = createPopupView(popupWindowView, BLConvertUtils.dip2px(mContext, 120));

        ListView listView = popupWindowView.findViewById(R.id.more_list_view);
        listView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSingleItemClickListener != null) {
                    onSingleItemClickListener.onItemClick(parent, view, position, id);
                }
                // Dismissal runs after the caller's handler, so every row tap closes the menu
                // whether or not a listener was given.
                popupWindow.dismiss();
            }
        });
        listView.setAdapter(adapter);
        return popupWindow;
    }

    public void showPopupView(PopupWindow popupWindow, View view, String secItem, boolean isLollipop) {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Marks secItem in the shared adapter and refreshes the rows before the popup appears.
            mAdapter.setSecItem(secItem);
            mAdapter.notifyDataSetChanged();

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x = mContext.getResources().getDisplayMetrics().widthPixels - popupWindow.getWidth();
            showPopupView(x, location[1], popupWindow, view, isLollipop);
        }
    }

    public PopupWindow createListPopupView(List<String> dataList, String secItem, final OnSingleItemClickListener onSingleItemClickListener) {
        mAdapter = new TitleBarMoreAdapter<String>(mContext, dataList) {
            @Override
            public String text(int position) {
                return dataList.get(position);
            }
        };

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popupWindowView = inflater.inflate(R.layout.title_bar_more_listview_layout, null);
        // Wider than the plain list popup: 145dp instead of 120dp.
        final PopupWindow popupWindow = createPopupView(popupWindowView, BLConvertUtils.dip2px(mContext, 145));

        ListView listView = popupWindowView.findViewById(R.id.more_list_view);
        listView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSingleItemClickListener != null) {
                    onSingleItemClickListener.onItemClick(parent, view, position, id);
                }
                popupWindow.dismiss();
            }
        });
        // secItem is set before setAdapter so the first drawing already shows it.
        mAdapter.setSecItem(secItem);
        listView.setAdapter(mAdapter);
        return popupWindow;
    }

    public void showPopupView(int x, int moveY, PopupWindow popupWindow, View view, boolean isLollipop) {
        // With isLollipop the popup sits 40dp below the anchor's top; otherwise it starts 5dp
        // above the anchor's bottom edge. For example, with anchor top 100px, height 150px and
        // density 3, y = 220 with isLollipop and 235 otherwise.
        int y = moveY + (isLollipop ? BLConvertUtils.dip2px(mContext, 40) : view.getHeight() - BLConvertUtils.dip2px(mContext, 5));
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

}
