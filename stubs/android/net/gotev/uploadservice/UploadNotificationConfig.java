// Stand-in for gotev android-upload-service 3.x (net.gotev.uploadservice): notification settings (none are shown).
package net.gotev.uploadservice;

public class UploadNotificationConfig {
}
