// Stand-in for VideoCodec of cameraview 1.x (com.otaliastudios.cameraview), written for this app.
package com.otaliastudios.cameraview;

public enum VideoCodec {
    H_264
}
