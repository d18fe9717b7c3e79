package cn.com.broadlink.unify.app.product.model.data;

/**
 * The SDK's AP config public key reply: {"status", "pubkey"}.
 */
public class BLPublicKeyInfo {

    private int status;

    private String pubkey;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPubkey() {
        return pubkey;
    }

    public void setPubkey(String pubkey) {
        this.pubkey = pubkey;
    }
}
