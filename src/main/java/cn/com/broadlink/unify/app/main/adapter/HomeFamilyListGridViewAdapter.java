/*
 * Shows one page of the family popup's grid as a window over the shared family list. getCount,
 * getItem and getItemId all shift the grid position by the page's start index, so the grid sees
 * only its own slice. getView shows the family's name and marks the family whose id matches the
 * current one as selected. The page number and current family are fixed when the adapter is built.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import java.util.List;

/**
 * One page of the family popup's grid: the families page * PAGE_SIZE to page * PAGE_SIZE + 5
 * of the whole list, the current family marked as selected.
 */
public class HomeFamilyListGridViewAdapter extends BaseAdapter {

    private static final int PAGE_SIZE = 6;

    private Context            mContext;
    private List<BLFamilyInfo> mFamilyList;
    private String             mCurrentFamilyId;
    private int                mPage;

    public HomeFamilyListGridViewAdapter(Context context, List<BLFamilyInfo> familyList, String currentFamilyId, int page) {
        mContext = context;
        mFamilyList = familyList;
        mCurrentFamilyId = currentFamilyId;
        mPage = page;
    }

    @Override
    public int getCount() {
        // Counts what is left from the page's start index, limited to 0..6. With 14 families, page
        // 2 starts at 12 and shows 2; page 3 would give -4, which becomes 0.
        return Math.max(0, Math.min(PAGE_SIZE, mFamilyList.size() - mPage * PAGE_SIZE));
    }

    @Override
    public BLFamilyInfo getItem(int position) {
        // Position 1 on page 2 reads family 13 of the whole list.
        return mFamilyList.get(mPage * PAGE_SIZE + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the whole list, so it is unique across pages.
        return mPage * PAGE_SIZE + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_family_grid, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_family_name);
        BLFamilyInfo familyInfo = getItem(position);
        tvName.setText(familyInfo.getName());
        // The current family is the one marked selected; the others are shown unselected.
        tvName.setSelected(familyInfo.getFamilyId().equals(mCurrentFamilyId));
        return convertView;
    }
}
