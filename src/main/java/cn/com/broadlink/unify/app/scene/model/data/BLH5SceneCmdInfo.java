package cn.com.broadlink.unify.app.scene.model.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The command JSON a device page hands back in scene mode (and gets again to edit it): the device
 * (did, gatewayDid), the command's name, the page's own extend string and the commands, each a
 * list of params with one value per param.
 */
public class BLH5SceneCmdInfo {

    public String did;
    public String gatewayDid;
    public String name;
    public String extend;
    public List<CmdsBean> cmds = new ArrayList<>();

    public static class CmdsBean {
        public String name;
        public List<String> params = new ArrayList<>();
        public List<Object> vals = new ArrayList<>();
    }
}
