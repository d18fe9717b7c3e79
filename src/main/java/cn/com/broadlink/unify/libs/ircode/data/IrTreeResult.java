/*
 * Holds the reply of BLIRCodeManager.getIrTree(type, brandid): respbody wraps two IrCodeIds
 * groups, each a list of code ids. codeIdList merges them into the single sequence that matching
 * walks through. Any level of this nesting may be missing in the reply.
 */
package cn.com.broadlink.unify.libs.ircode.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The remotes of one brand and device type to test while matching: the popular ones (hotircode)
 * first, then the others (nobyteircode).
 */
public class IrTreeResult extends BaseResult implements Serializable {

    private Respbody respbody;

    public Respbody getRespbody() {
        return respbody;
    }

    public void setRespbody(Respbody respbody) {
        this.respbody = respbody;
    }

    /**
     * Every code id to test, popular ones first, each once.
     */
    public List<String> codeIdList() {
        // A new list every call, empty when the reply has no respbody, so callers need no null
        // check and may change it freely.
        List<String> list = new ArrayList<>();
        if (respbody != null) {
            // The array order sets the priority, with hotircode ids before nobyteircode ids. For
            // example, hot [a, b] and other [b, c] give [a, b, c], because b is kept where it
            // first appears.
            for (IrCodeIds ids : new IrCodeIds[]{respbody.getHotircode(), respbody.getNobyteircode()}) {
                // A missing group, or a group with no id list, is skipped rather than failing.
                if (ids != null && ids.getIrcodeid() != null) {
                    for (String id : ids.getIrcodeid()) {
                        if (!list.contains(id)) {
                            list.add(id);
                        }
                    }
                }
            }
        }
        return list;
    }

    public static class Respbody implements Serializable {

        private IrCodeIds hotircode;

        private IrCodeIds nobyteircode;

        public IrCodeIds getHotircode() {
            return hotircode;
        }

        public void setHotircode(IrCodeIds hotircode) {
            this.hotircode = hotircode;
        }

        public IrCodeIds getNobyteircode() {
            return nobyteircode;
        }

        public void setNobyteircode(IrCodeIds nobyteircode) {
            this.nobyteircode = nobyteircode;
        }
    }

    public static class IrCodeIds implements Serializable {

        private List<String> ircodeid;

        public List<String> getIrcodeid() {
            return ircodeid;
        }

        public void setIrcodeid(List<String> ircodeid) {
            this.ircodeid = ircodeid;
        }
    }
}
