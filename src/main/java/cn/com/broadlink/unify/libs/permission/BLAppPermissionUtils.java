/*
 * Checks and requests Android runtime permissions. A caller may name single permissions or the two
 * groups in GROUPS, which expand() turns into their member permissions. permission() builds a
 * request, callback() attaches a FullCallback, and request() either reports at once when nothing
 * is missing or adds a headless PermissionFragment to the newest activity. That fragment asks the
 * system in onCreate and hands the answer to onResult. onResult sorts the permissions into
 * granted, denied and denied-forever, and the fragment then removes itself.
 */
package cn.com.broadlink.unify.libs.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限: 权限或权限组 (如 Manifest.permission_group.LOCATION) 是否已授予, 以及在当前界面上申请.
 */
public class BLAppPermissionUtils {

    /**
     * Maps a group name to its member permissions; expand() treats any name not listed here as a
     * single permission.
     */
    private static final Map<String, String[]> GROUPS = new HashMap<>();

    static {
        GROUPS.put(Manifest.permission_group.LOCATION, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION});
        GROUPS.put(Manifest.permission_group.STORAGE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private static final String FRAGMENT_TAG = "BLAppPermissionUtils";

    /**
     * Already expanded, so it holds no group names; onResult builds its granted list from it.
     */
    private final List<String> mPermissions;

    private FullCallback       mCallback;

    private BLAppPermissionUtils(List<String> permissions) {
        mPermissions = permissions;
    }

    /**
     * True when every permission of the given permissions / groups is granted.
     */
    public static boolean isGranted(String... permissions) {
        // Example: isGranted(permission_group.LOCATION) checks both fine and coarse location and
        // returns false if either is missing.
        for (String permission : expand(permissions)) {
            if (ContextCompat.checkSelfPermission(BLAppUtils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static BLAppPermissionUtils permission(String... permissions) {
        return new BLAppPermissionUtils(expand(permissions));
    }

    public BLAppPermissionUtils callback(FullCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Asks for the permissions not yet granted on the top activity; the callback gets the answer.
     */
    public void request() {
        // Only the missing permissions go to the system, but callbacks report on the full
        // mPermissions list.
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(BLAppUtils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With everything already granted, the callback runs synchronously and no fragment is
        // added.
        if (missing.isEmpty()) {
            if (mCallback != null) {
                mCallback.onGranted(mPermissions);
            }
            return;
        }
        List<Activity> activityList = BLAppUtils.getActivityList();
        // The last entry of BLAppUtils' activity list is taken as the top activity; it must be a
        // FragmentActivity for this cast to hold.
        FragmentActivity activity = (FragmentActivity) activityList.get(activityList.size() - 1);
        PermissionFragment fragment = new PermissionFragment();
        // The fragment keeps this instance so the system's answer can reach onResult and
        // mCallback.
        fragment.mRequest = this;
        fragment.mMissing = missing.toArray(new String[0]);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit() would throw.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private void onResult(Fragment fragment, String[] permissions, int[] grantResults) {
        // Every permission starts as granted and is moved to denied as failures are found, so
        // permissions granted before request() also show up in granted.
        List<String> granted = new ArrayList<>(mPermissions);
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        // An empty result array means the request was interrupted; each permission's current grant
        // state then decides.
        if (grantResults.length == 0) {
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(BLAppUtils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                    granted.remove(permission);
                    denied.add(permission);
                }
            }
        }
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted.remove(permissions[i]);
                denied.add(permissions[i]);
                // A denial with no rationale to show is taken as "don't ask again", so such a
                // permission is reported in both deniedForever and denied.
                if (!fragment.shouldShowRequestPermissionRationale(permissions[i])) {
                    deniedForever.add(permissions[i]);
                }
            }
        }
        if (mCallback == null) {
            return;
        }
        // Any denial calls onDenied alone, and the granted list is not passed on.
        if (denied.isEmpty()) {
            mCallback.onGranted(granted);
        } else {
            mCallback.onDenied(deniedForever, denied);
        }
    }

    private static List<String> expand(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            // Example: expand(STORAGE, CAMERA) gives READ_EXTERNAL_STORAGE,
            // WRITE_EXTERNAL_STORAGE, CAMERA, in argument order.
            String[] group = GROUPS.get(permission);
            list.addAll(group != null ? Arrays.asList(group) : Arrays.asList(permission));
        }
        return list;
    }

    public interface FullCallback {

        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * Headless page that asks the system and hands the answer back.
     */
    public static class PermissionFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5A;

        private BLAppPermissionUtils mRequest;

        private String[]             mMissing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // mMissing is set only by request(); without it the fragment asks nothing.
            if (mMissing != null) {
                requestPermissions(mMissing, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The request code filters out answers to other requests from this fragment.
            if (requestCode == REQUEST_CODE && mRequest != null) {
                mRequest.onResult(this, permissions, grantResults);
            }
            // The fragment removes itself after any answer, whether or not the code matched.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
