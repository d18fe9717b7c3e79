package cn.com.broadlink.unify.libs.data_logic.family.service.data;

/**
 * A family invitation code: the reply data of the QR code request, and the body of the requests
 * that look up or join a family by code.
 */
public class DataQrCode {

    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
