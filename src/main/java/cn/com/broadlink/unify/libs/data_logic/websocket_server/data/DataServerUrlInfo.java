package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import java.util.List;

/**
 * Data of the relay URL reply: {"url": ["ws://...", ...]}; the first one is connected.
 */
public class DataServerUrlInfo {

    private List<String> url;

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
