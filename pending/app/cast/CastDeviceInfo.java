package app.cast;

import com.google.android.gms.cast.CastDevice;

public class CastDeviceInfo {
   private String deviceId;
   private String friendlyName;
   private String modelName;
   private String deviceVersion;

   /**
    * The four values are copied once, so later changes on castDevice are not reflected.
    */
   public CastDeviceInfo(CastDevice castDevice) {
      this.friendlyName = castDevice.y();
      this.modelName = castDevice.T();
      this.deviceVersion = castDevice.v();
      this.deviceId = castDevice.u();
   }

   @Override
   public String toString() {
      return this.friendlyName;
   }
}
