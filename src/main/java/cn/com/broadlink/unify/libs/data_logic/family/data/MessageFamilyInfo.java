package cn.com.broadlink.unify.libs.data_logic.family.data;

/**
 * EventBus message: the user's family list changed (a family was deleted or left), so the home
 * page switches to a family still in the list.
 */
public class MessageFamilyInfo {
}
