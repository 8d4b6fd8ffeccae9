package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Adapter hiển thị danh sách các dòng text đơn giản. Mỗi item dùng layout item_recycler_text.
 */
public final class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {
  /**
   * Keeps the caller's list as-is without copying, so changes to it need a notify call to appear.
   */
  public final Context context;
  public final List<String> texts;
  public final LayoutInflater inflater;

  /**
   * Lưu danh sách text cần hiển thị và tạo layout inflater từ ngữ cảnh.
   *
   * @param mContext ngữ cảnh
   * @param mTextList danh sách text cần hiển thị
   */
  public TextListAdapter(Context mContext, List<String> mTextList) {
    super();
    Intrinsics.checkNotNullParameter(mContext, "mContext");
    Intrinsics.checkNotNullParameter(mTextList, "mTextList");
    this.context = mContext;
    this.texts = mTextList;
    // Created once and reused for every row.
    LayoutInflater from = LayoutInflater.from(mContext);
    Intrinsics.checkNotNullExpressionValue(from, "from(mContext)");
    this.inflater = from;
  }

  @Override
  public int getItemCount() {
    // Follows the list size at call time; an empty list shows no rows.
    return texts.size();
  }

  @Override
  public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
    // layout params.
    View view = inflater.inflate(R.layout.item_recycler_text, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new TextViewHolder(view);
  }

  @Override
  public void onBindViewHolder(TextViewHolder holder, int position) {
    TextViewHolder viewHolder = holder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    // position must be inside the list's current size, otherwise get throws.
    String s = texts.get(position);
    viewHolder.label.setText(s);
  }

  /** ViewHolder giữ TextView của một dòng. */
  public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public TextViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(TextListAdapter.this, "this$0");
      Intrinsics.checkNotNullParameter(view, "view");
      // Looked up once per holder so binding does not search the view tree again.
      TextView textView = (TextView) view.findViewById(R.id.tvLine);
      Intrinsics.checkNotNullExpressionValue(textView, "view.tvLine");
      this.label = textView;
    }
  }
}
