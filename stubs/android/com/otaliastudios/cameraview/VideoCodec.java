// Stand-in for VideoCodec of cameraview 1.x (com.otaliastudios.cameraview), written for this app.
package com.otaliastudios.cameraview;

public enum VideoCodec {
    DEVICE_DEFAULT, H_263, H_264
}
