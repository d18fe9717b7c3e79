package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * Family data for H5 pages, as JSON strings. A null family id means the current family.
 */
public interface IFamilyJSBridger {

    String familyInfo(String familyId);
}
