/*
 * Shows the fixed icon set in a grid through an inline adapter. On a tap it finishes with
 * RESULT_OK and the icon's URI, which the caller reads in onActivityResult. Leaving with back sets
 * no result and sends no INTENT_PARAM.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

/**
 * Picks a remote icon among the app's device pictures and returns its resource URI as
 * INTENT_PARAM.
 */
public class IrPhotoLibraryActivity extends TitleActivity {

    /**
     * Grid order; the position indexes this array in every adapter method and in the click
     * handler.
     */
    private static final int[] ICONS = {R.mipmap.icon_device_lamp, R.mipmap.icon_device_fan, R.mipmap.icon_nav_tv, R.mipmap.icon_nav_box};

    @BLViewInject(id = R.id.gv_icon)
    private GridView mGVIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_photo_library);
        setTitle(BLMultiResourceFactory.text(R.string.ir_choose_icon));
        setBackBlackVisible();
        mGVIcon.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return ICONS.length;
            }

            @Override
            public Object getItem(int position) {
                return ICONS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled ImageView is reused with only its image changed; any other
                // convertView gets a new view.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(IrPhotoLibraryActivity.this);
                imageView.setImageResource(ICONS[position]);
                return imageView;
            }
        });
        mGVIcon.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_PARAM", "android.resource://" + getPackageName() + "/" + ICONS[position]);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
