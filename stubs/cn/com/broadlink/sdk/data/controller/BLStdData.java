// Stand-in for the device SDK's standard control data (parallel params and vals lists); not the vendor's code.
package cn.com.broadlink.sdk.data.controller;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class BLStdData implements Parcelable {
    private ArrayList<String> params = new ArrayList<>();
    private ArrayList<ArrayList<Value>> vals = new ArrayList<>();

    public BLStdData() {
    }

    protected BLStdData(Parcel in) {
        BLStdData copy = JSON.parseObject(in.readString(), BLStdData.class);
        params = copy.params;
        vals = copy.vals;
    }

    public ArrayList<String> getParams() { return params; }
    public void setParams(ArrayList<String> params) { this.params = params; }
    public ArrayList<ArrayList<Value>> getVals() { return vals; }
    public void setVals(ArrayList<ArrayList<Value>> vals) { this.vals = vals; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<BLStdData> CREATOR = new Creator<BLStdData>() {
        @Override
        public BLStdData createFromParcel(Parcel source) {
            return new BLStdData(source);
        }

        @Override
        public BLStdData[] newArray(int size) {
            return new BLStdData[size];
        }
    };

    public static class Value<T> {
        private T val;
        private int idx;

        public T getVal() { return val; }
        public void setVal(T val) { this.val = val; }
        public int getIdx() { return idx; }
        public void setIdx(int idx) { this.idx = idx; }
    }
}
