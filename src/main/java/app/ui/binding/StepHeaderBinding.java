/*
 * Binds a step header from two plain strings, title and subtitle, that the code does not observe.
 * Each setter records a dirty bit and requests a rebind. executeBindings then updates only the
 * views tied to the changed string: the title drives planType's text and background, and the
 * subtitle drives planName's text and the divider's visibility.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui2.ViewBindingAdapter;

public class StepHeaderBinding extends TitleSubtitleBinding {

  /**
   * Only stageNumberLayout, at slot 4, is located by id. The other views come from tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // dirty flags: 0x1 title, 0x2 subtitle, 0x4 invalidate all
  public long mDirtyFlags = -1L;

  /**
   * Divider view at slot 3. It is shown or hidden from the subtitle value.
   */
  public final View mboundView3;

  static {
    sViewsWithIds.put(com.orange.esimfortravelers.R.id.stageNumberLayout, 4);
  }

  public StepHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // Five binding slots and no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private StepHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (FrameLayout) bindings[4]
        , (AppCompatTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.planName.setTag(null);
    this.planType.setTag(null);
    View view = root;
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is the full-rebind bit. It falls inside both masks 0x5 and 0x6, so both the title and
      // subtitle views update.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 17 maps to the title and 16 to the subtitle; any other id returns false. The setters notify
    // with the same ids.
    if (17 == variableId) {
      setTitle((String) variable);
    } else if (16 == variableId) {
      setSubtitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    title = Title;
    synchronized(this) {
      // The title's bit is 0x1; the setter then requests a rebind, and executeBindings applies the
      // value later.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The strings are read after the lock is released. A setter call during this pass sets new
    // bits, which trigger another pass.
    String titleValue = title;
    String subtitleValue = subtitle;
    Drawable planTypeBackground = null;
    boolean stageDividerVisible = false;

    if ((dirtyFlags & 0x5L) != 0) {
      // "".equals(null) is false, so a null title gets the white oval background, not the tick.
      boolean empty = "".equals(titleValue);
      if ((dirtyFlags & 0x5L) != 0) {
        if (empty) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      Context context;
      int drawableId;
      if (empty) {
        context = planType.getContext();
        drawableId = com.orange.esimfortravelers.R.drawable.ic_oval_tick;
      } else {
        context = planType.getContext();
        drawableId = com.orange.esimfortravelers.R.drawable.bg_oval_white;
      }
      // The drawable is resolved through planType's context, so that view's theme applies.
      planTypeBackground = AppCompatResources.getDrawable(context, drawableId);
    }

    // A null subtitle never equals the resource string, so the divider stays visible. For example,
    // setSubtitle(null) sets 0x2, 0x2 & 0x6 is nonzero, and the result is visible.
    if ((dirtyFlags & 0x6L) != 0) {
      // the divider is hidden on the last step
      stageDividerVisible = !mboundView3.getResources()
          .getString(com.orange.esimfortravelers.R.string.title_plan_step_6).equals(subtitleValue);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.setVisible(this.mboundView3, stageDividerVisible);
      // planName shows the subtitle, and planType below shows the title.
      TextViewBindingAdapter.setText(this.planName, subtitleValue);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The background and text are set together on any title or full-rebind change.
      this.planType.setBackground(planTypeBackground);
      TextViewBindingAdapter.setText(this.planType, titleValue);
    }
  }
}
