/*
 * Builds and shows a file details dialog for one list item chosen from a row popup. The activity's
 * fileType selects how the shared dialog_detail view is filled. Type 1 shows the restored name,
 * size and pixel dimensions read from the file header. Types 2 and 3 show size and a media
 * duration, and only 2 restores the name. Type 4 shows the plain name and size and makes the
 * resolution views visible. Any other type leaves the view unfilled and skips the date. The result
 * replaces any earlier dialog held in the activity's infoDialog.
 */
package app.ui.detail.listener;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.detail.DetailListActivity;

import java.io.File;
import java.text.DecimalFormat;

import app.lock.core.model.FileItem;
import app.util.ViewUtils;
import app.shared.text.FileNameConverter;
import app.support.PreferenceUtils;

public final class ShowDetailClickListener implements View.OnClickListener {
    public ShowDetailClickListener(PopupWindow popupWindow, DetailListActivity detailListActivity, FileItem fileItem) {
        this.popupWindow = popupWindow;
        this.activity = detailListActivity;
        this.itemDetail = fileItem;
    }

    public final PopupWindow popupWindow;

    public final DetailListActivity activity;

    public final FileItem itemDetail;

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        FileItem itemDetail = this.itemDetail;
        // The popup closes before the dialog is built, so it is gone when the dialog appears.
        popupWindow.dismiss();
        String mPath = itemDetail.path;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated without a parent, since the dialog builder supplies the container.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_detail, null, false);
        File file = new File(mPath);
        int i2 = activity.fileType;
        // Stays true for types 1 to 4; only the fallthrough for other values clears it, and that
        // later decides whether the date is set.
        boolean knownType = true;
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 == 4) {
                        ((TextView) inflate.findViewById(R.id.tvName)).setText(file.getName());
                        TextView textView = (TextView) inflate.findViewById(R.id.tvSize);
                        // Sizes at or below 1024 bytes stay in bytes, so 1024 prints "1024 B".
                        // Above that each step divides by 1024: 1,572,864 bytes gives 1536 KB,
                        // then 1.5, shown as "1.5 MB".
                        double length = (double) file.length();
                        // The ###.## pattern prints at most two decimals and no grouping
                        // separator, so 1.234 KB shows as "1.23 KB". Values past 1024 GB stay in
                        // GB.
                        DecimalFormat decimalFormat = new DecimalFormat("###.##");
                        String unit = " B";
                        String formatted;
                        // Scale the byte count to KB, MB or GB
                        if (length > 1024) {
                            float format = (float) (length / 1024);
                            if (format > 1024) {
                                format /= (float) 1024;
                                if (format > 1024) {
                                    format /= (float) 1024;
                                    unit = " GB";
                                } else {
                                    unit = " MB";
                                }
                            } else {
                                unit = " KB";
                            }
                            formatted = decimalFormat.format(Float.valueOf(format));
                        } else {
                            formatted = decimalFormat.format(length);
                        }
                        textView.setText(formatted + unit);
                        // Type 4 only changes the visibility of these two views, and their text
                        // stays as the layout gives it.
                        TextView textView2 = (TextView) inflate.findViewById(R.id.tResolution);
                        ViewUtils.show(textView2);
                        textView = (TextView) inflate.findViewById(R.id.tvResolution);
                        ViewUtils.show(textView);
                    } else {
                        // Other types leave every field of the inflated view as inflated.
                        knownType = false;
                    }
                } else {
                    ((TextView) inflate.findViewById(R.id.tvName)).setText(file.getName());
                    TextView textView3 = (TextView) inflate.findViewById(R.id.tvSize);
                    double length2 = (double) file.length();
                    DecimalFormat decimalFormat2 = new DecimalFormat("###.##");
                    String str = " B";
                    String formatted2;
                    if (length2 > 1024) {
                        float format2 = (float) (length2 / 1024);
                        if (format2 > 1024) {
                            format2 /= (float) 1024;
                            if (format2 > 1024) {
                                format2 /= (float) 1024;
                                str = " GB";
                            } else {
                                str = " MB";
                            }
                        } else {
                            str = " KB";
                        }
                        formatted2 = decimalFormat2.format(Float.valueOf(format2));
                    } else {
                        formatted2 = decimalFormat2.format(length2);
                    }
                    textView3.setText(formatted2 + str);
                    // j stays 0 when the file has no duration tag, so formatElapsedTime(0) shows
                    // "00:00".
                    long j = 0;
                    try {
                        // If the retriever cannot open the path, the catch leaves the duration
                        // label and value as inflated. A duration that fails parseLong throws
                        // after the label is set, so only the value keeps its layout text. The
                        // name and size are filled either way.
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                        String str2 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        mediaMetadataRetriever.release();
                        ((TextView) inflate.findViewById(R.id.tResolution)).setText(R.string.text_duration);
                        textView3 = (TextView) inflate.findViewById(R.id.tvResolution);
                        if (str2 != null) {
                            // For 125000 ms the value becomes 125 s, shown as "02:05"; the integer
                            // division drops any sub-second remainder.
                            j = Long.parseLong(str2);
                        }
                        // The duration is in milliseconds, formatElapsedTime expects seconds
                        textView3.setText(DateUtils.formatElapsedTime(j / 1000));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ((TextView) inflate.findViewById(R.id.tvName)).setText(FileNameConverter.restore(file.getName()));
                // Type 2 shows the name through FileNameConverter.restore, unlike types 3 and 4.
                // Otherwise it repeats the size and duration steps of type 3.
                TextView textView4 = (TextView) inflate.findViewById(R.id.tvSize);
                double length3 = (double) file.length();
                DecimalFormat decimalFormat3 = new DecimalFormat("###.##");
                String str = " B";
                String formatted3;
                if (length3 > 1024) {
                    float format3 = (float) (length3 / 1024);
                    if (format3 > 1024) {
                        format3 /= (float) 1024;
                        if (format3 > 1024) {
                            format3 /= (float) 1024;
                            str = " GB";
                        } else {
                            str = " MB";
                        }
                    } else {
                        str = " KB";
                    }
                    formatted3 = decimalFormat3.format(Float.valueOf(format3));
                } else {
                    formatted3 = decimalFormat3.format(length3);
                }
                textView4.setText(formatted3 + str);
                // Same fallback as type 3: an open failure leaves both duration views as inflated,
                // and a parse failure leaves only the value untouched.
                try {
                    MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
                    mediaMetadataRetriever2.setDataSource(file.getAbsolutePath());
                    String extractMetadata = mediaMetadataRetriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    mediaMetadataRetriever2.release();
                    ((TextView) inflate.findViewById(R.id.tResolution)).setText(R.string.text_duration);
                    TextView textView5 = (TextView) inflate.findViewById(R.id.tvResolution);
                    long j3 = 0;
                    if (extractMetadata != null) {
                        j3 = Long.parseLong(extractMetadata);
                    }
                    // The duration is in milliseconds, formatElapsedTime expects seconds
                    textView5.setText(DateUtils.formatElapsedTime(j3 / 1000));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            // Type 1, like type 2, passes the name through FileNameConverter.restore before
            // display.
            String str = " B";
            ((TextView) inflate.findViewById(R.id.tvName)).setText(FileNameConverter.restore(file.getName()));
            TextView textView6 = (TextView) inflate.findViewById(R.id.tvSize);
            double length4 = (double) file.length();
            DecimalFormat decimalFormat4 = new DecimalFormat("###.##");
            String formatted4;
            if (length4 > 1024) {
                float format4 = (float) (length4 / 1024);
                if (format4 > 1024) {
                    format4 /= (float) 1024;
                    if (format4 > 1024) {
                        format4 /= (float) 1024;
                        str = " GB";
                    } else {
                        str = " MB";
                    }
                } else {
                    str = " KB";
                }
                formatted4 = decimalFormat4.format(Float.valueOf(format4));
            } else {
                formatted4 = decimalFormat4.format(length4);
            }
            textView6.setText(formatted4 + str);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds makes decodeFile read only the image header and return no bitmap,
            // so outWidth and outHeight are filled without loading pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mPath, options);
            // A 4000 by 3000 image reads "4000 * 3000". A file that cannot be decoded leaves both
            // at -1, giving "-1 * -1".
            int width = options.outWidth;
            int height = options.outHeight;
            ((TextView) inflate.findViewById(R.id.tvResolution)).setText(width + " * " + height);
        }

        // Only the four known types get a last-modified date. File.lastModified returns 0 for a
        // missing file, and formatDate then receives that 0.
        if (knownType) {
            ((TextView) inflate.findViewById(R.id.tvLastModified)).setText(activity.formatDate(file.lastModified()));
        }
        builder.setView(inflate);
        // Dismissing any earlier dialog before overwriting the field keeps an older one from
        // staying on screen with nothing left referencing it.
        AppCompatDialog oldDialog = activity.infoDialog;
        if (oldDialog != null) {
            oldDialog.dismiss();
        }
        activity.infoDialog = builder.create();
        // Not cancelable, so back presses and outside touches leave it open. The OK button's
        // DismissInfoDialogClickListener is the only close path set up here.
        activity.infoDialog.setCancelable(false);
        Dialog dialog = activity.infoDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                PreferenceUtils.setWindowBackground(0, window);
            }
        }
        ((TextView) inflate.findViewById(R.id.btnOkDetail)).setOnClickListener(new DismissInfoDialogClickListener(activity));
        // The field is read again before showing, and setupDialog runs only after show.
        Dialog shownDialog = activity.infoDialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
        ViewUtils.setupDialog(activity, activity.infoDialog);
    }
}
