/*
 * Declares, as abstract methods with no arguments, each family and room screen activity handled by
 * this inject package. Each of these methods has a companion class in the same package, named
 * ComponentFamilyActivities_ plus the activity name, which declares an AndroidInjector
 * subcomponent and builder for that activity. The class has no state and no method bodies, so
 * everything it promises must come from an implementation. Adding a screen means adding a method
 * here and a matching companion class, with the names kept aligned.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;
import cn.com.broadlink.unify.app.family.activity.RoomAddActivity;
import cn.com.broadlink.unify.app.family.activity.RoomAddRecommendActivity;
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;

public abstract class ComponentFamilyActivities {

    /**
     * Family-level screens come first: the list, creation, joining, settings, renaming, address
     * change, sharing and member screens. Each method returns the concrete activity type.
     */
    public abstract FamilyListActivity familyListActivity();

    public abstract FamilyCreateNameEditActivity familyCreateNameEditActivity();

    public abstract FamilyCreateSelectAddressActivity familyCreateSelectAddressActivity();

    public abstract FamilyJoinInfoActivity familyJoinInfoActivity();

    public abstract FamilySetActivity familySetActivity();

    public abstract FamilyNameModifyActivity familyNameModifyActivity();

    public abstract FamilyAddressModifyActivity familyAddressModifyActivity();

    public abstract FamilyQrCodeShareActivity familyQrCodeShareActivity();

    public abstract FamilyMemberManagementActivity familyMemberManagementActivity();

    public abstract FamilyMemberSetActivity familyMemberSetActivity();

    /**
     * Room-level screens follow in the same shape, and each has its own companion injector class
     * in this package.
     */
    public abstract RoomManagementActivity roomManagementActivity();

    public abstract RoomAddActivity roomAddActivity();

    public abstract RoomAddRecommendActivity roomAddRecommendActivity();

    public abstract AddCustomRoomActivity addCustomRoomActivity();

    public abstract RoomNameModifyActivity roomNameModifyActivity();

    public abstract RoomOrderActivity roomOrderActivity();

    public abstract RoomInfoActivity roomInfoActivity();
}
