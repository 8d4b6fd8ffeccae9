package app.applock.ui.settings.email.bitmap;

import android.graphics.Bitmap;

/**
 * Passes the preview load result on to the presenter's previewBitmap, with null on failure.
 */
public final class PreviewBitmapListener implements d.e.a.q.g_2 {
    public final ApplyThemePresenter holder;

    public PreviewBitmapListener(ApplyThemePresenter applyThemePresenter) {
        this.holder = applyThemePresenter;
    }

    @Override // d.e.a.q.g_2
    public boolean d(Object obj, Object obj2, d.e.a.q.l.h_2 hVar, d.e.a.m.a aVar, boolean z) {
        Bitmap bitmap = (Bitmap) obj;
        d.c.a.a.a.D(obj2, "model", hVar, "target", aVar, "dataSource");
        this.holder.previewBitmap.j(bitmap);
        return false;
    }

    @Override // d.e.a.q.g_2
    public boolean l(d.e.a.m.s.r rVar, Object obj, d.e.a.q.l.h_2 hVar, boolean z) {
        i.l.b.j_2.e(obj, "model");
        i.l.b.j_2.e(hVar, "target");
        // Failure is passed on as null, so anything that reads previewBitmap must handle a null
        // bitmap.
        this.holder.previewBitmap.j(null);
        return false;
    }
}
