package cn.com.broadlink.unify.libs.data_logic.family.service.data;

/**
 * Reply data of the family info request. Nothing in the app reads its fields yet.
 */
public class DataFamilyInfo {
}
