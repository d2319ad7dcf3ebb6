/*
 * RecyclerView list adapter for a waiver questionnaire with three row kinds, each a WaiverListItem
 * subclass carrying a fixed view type: 0 for questions, 1 for the empty row and 2 for headers.
 * getItemViewType reads that type, onCreateViewHolder maps it to the matching holder factory, and
 * onBindViewHolder fills question and header rows. Empty rows are left as inflated. List diffs use
 * an AsyncDifferConfig built once in the static initializer and shared by every adapter instance.
 */
package app.waiver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import databinding.WaiverEmptyItemBinding;
import databinding.WaiverHeaderItemBinding;
import databinding.WaiverQuestionItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;
import java.util.concurrent.Executors;

public final class WaiverAdapter extends ListAdapter {
  /**
   * Holds no state; its private constructor is reached only through the marker overload.
   */
  public static final app.waiver.WaiverAdapter.WaiverAdapterCompanion companion = new app.waiver.WaiverAdapter.WaiverAdapterCompanion(null);
  private static final AsyncDifferConfig asyncConfig;
  /**
   * Both callbacks get WaiverListItem values; the casts throw if the submitted list holds anything
   * else.
   */
  private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
    // Contents count as unchanged when the hash codes match. For example, a QuestionItem whose
    // answer changes from null to YES gets a different hash, so its row is rebound.
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return isSameItem((app.waiver.WaiverAdapter.WaiverListItem)oldItem, (app.waiver.WaiverAdapter.WaiverListItem)newItem);
    }

    // Identity is decided by id: a HeaderItem's id is its ticket type, a QuestionItem's is the
    // question's id, and the RandomIdItem's is the UUID fixed when its single instance was built.
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return isSameContent((app.waiver.WaiverAdapter.WaiverListItem)oldItem, (app.waiver.WaiverAdapter.WaiverListItem)newItem);
    }

    public boolean isSameItem(app.waiver.WaiverAdapter.WaiverListItem oldItem, app.waiver.WaiverAdapter.WaiverListItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return oldItem.hashCode() == newItem.hashCode();
    }

    public boolean isSameContent(app.waiver.WaiverAdapter.WaiverListItem oldItem, app.waiver.WaiverAdapter.WaiverListItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
  };

  public WaiverAdapter() {
    // Every instance passes the same static config, so diffs from all adapters run on one shared
    // background thread.
    super(asyncConfig);
  }

  @Override
  public int getItemViewType(int position) {
    // The type comes from the item itself, so it always matches one of the cases in
    // onCreateViewHolder for the three shown subclasses.
    return ((app.waiver.WaiverAdapter.WaiverListItem)super.getItem(position)).getViewType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    app.waiver.WaiverAdapter.WaiverListItem item = (app.waiver.WaiverAdapter.WaiverListItem)super.getItem(position);
    if(item instanceof app.waiver.WaiverAdapter.WaiverListItem.QuestionItem) {
      // The cast relies on onCreateViewHolder having made a WaiverQuestionViewHolder for view type
      // 0, the type every QuestionItem carries.
      WaiverQuestionViewHolder questionHolder = (WaiverQuestionViewHolder)holder;
      app.waiver.WaiverAdapter.WaiverListItem.QuestionItem questionItem = (app.waiver.WaiverAdapter.WaiverListItem.QuestionItem)item;
      questionHolder.bind(questionItem.getItem(), questionItem.getOnAnswer());
    } else {
      // A RandomIdItem matches neither branch, so its holder is left unbound.
      if(item instanceof app.waiver.WaiverAdapter.WaiverListItem.HeaderItem) {
        TicketHeaderViewHolder headerHolder = (TicketHeaderViewHolder)holder;
        app.waiver.WaiverAdapter.WaiverListItem.HeaderItem headerItem = (app.waiver.WaiverAdapter.WaiverListItem.HeaderItem)item;
        headerHolder.bind(headerItem.getTicketType());
      }

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    RecyclerView.ViewHolder holder;
    // The cases must match the constants passed by the item subclasses; any other value throws
    // below.
    switch(viewType) {
      case 0:
        holder = WaiverQuestionViewHolder.companion.create(parent);
        return holder;
      case 1:
        holder = EmptyViewHolderFactory.INSTANCE.create(parent);
        return holder;
      case 2:
        holder = TicketHeaderViewHolder.companion.create(parent);
        return holder;
      default:
        throw new UnsupportedOperationException("Unknown viewType: " + viewType);
    }
  }

  static {
    // A single-thread executor runs diff calculations one at a time, off the main thread.
    AsyncDifferConfig config = new AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build();
    Intrinsics.checkNotNullExpressionValue(config, "Builder(diffCallback)\n  …r())\n            .build()");
    asyncConfig = config;
  }

  public static final class WaiverAdapterCompanion {
    private WaiverAdapterCompanion() {
    }

    public WaiverAdapterCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * The private constructor is reached through the marker overload, which each subclass calls with
   * its own id and view type.
   */
  public abstract static class WaiverListItem {
    private final String id;
    private final int viewType;

    private WaiverListItem(String id, int viewType) {
      this.id = id;
      this.viewType = viewType;
    }

    public final String getId() {
      return this.id;
    }

    public final int getViewType() {
      return this.viewType;
    }

    public WaiverListItem(String id, int viewType, DefaultConstructorMarker marker) {
      this(id, viewType);
    }

    public static final class HeaderItem extends app.waiver.WaiverAdapter.WaiverListItem {
      private final String ticketType;

      public HeaderItem(String ticketType) {
        // The ticket type doubles as the id, so two headers with the same ticket type count as the
        // same item.
        super(ticketType, 2, null);
        Intrinsics.checkNotNullParameter(ticketType, "ticketType");
        this.ticketType = ticketType;
      }

      public final String getTicketType() {
        return this.ticketType;
      }

      @Override
      public boolean equals(Object other) {
        if(this == other) {
          return true;
        } else if(!(other instanceof app.waiver.WaiverAdapter.WaiverListItem.HeaderItem)) {
          return false;
        } else {
          app.waiver.WaiverAdapter.WaiverListItem.HeaderItem otherItem = (app.waiver.WaiverAdapter.WaiverListItem.HeaderItem)other;
          return Intrinsics.areEqual(this.ticketType, otherItem.ticketType);
        }
      }

      @Override
      public int hashCode() {
        return this.ticketType.hashCode();
      }

      @Override
      public String toString() {
        return "Header(ticketType=" + this.ticketType + ')';
      }
    }

    public static final class RandomIdItem extends app.waiver.WaiverAdapter.WaiverListItem {
      /**
       * Created once, so its random id stays the same for the life of the class, and every empty
       * row uses this same instance and id.
       */
      public static final app.waiver.WaiverAdapter.WaiverListItem.RandomIdItem instance = new app.waiver.WaiverAdapter.WaiverListItem.RandomIdItem();

      private RandomIdItem() {
        super(UUID.randomUUID().toString(), 1, null);
      }
    }

    public static final class QuestionItem extends app.waiver.WaiverAdapter.WaiverListItem {
      private final WaiverQuestionItem item;
      private final Function1 onAnswer;

      public QuestionItem(WaiverQuestionItem item, Function1 onAnswer) {
        // getId runs before the null checks below, so a null item fails here with a
        // NullPointerException instead of the parameter message.
        super(item.getId(), 0, null);
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onAnswer, "onAnswer");
        this.item = item;
        this.onAnswer = onAnswer;
      }

      public final WaiverQuestionItem getItem() {
        return this.item;
      }

      public final Function1 getOnAnswer() {
        return this.onAnswer;
      }

      @Override
      public boolean equals(Object other) {
        if(this == other) {
          return true;
        } else if(!(other instanceof app.waiver.WaiverAdapter.WaiverListItem.QuestionItem)) {
          return false;
        } else {
          app.waiver.WaiverAdapter.WaiverListItem.QuestionItem otherItem = (app.waiver.WaiverAdapter.WaiverListItem.QuestionItem)other;
          // Two question rows are equal only when both the question data and the answer callback
          // compare equal.
          if(!Intrinsics.areEqual(this.item, otherItem.item)) {
            return false;
          } else if(!Intrinsics.areEqual(this.onAnswer, otherItem.onAnswer)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Combines the two field hashes as item * 31 + callback, the same pattern the other value
        // classes use.
        return this.item.hashCode() * 31 + this.onAnswer.hashCode();
      }

      @Override
      public String toString() {
        return "Question(item=" + this.item + ", onAnswer=" + this.onAnswer + ')';
      }
    }
  }

  public static final class TicketHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final app.waiver.WaiverAdapter.TicketHeaderViewHolder.TicketHeaderViewHolderFactory companion = new app.waiver.WaiverAdapter.TicketHeaderViewHolder.TicketHeaderViewHolderFactory(null);
    private final WaiverHeaderItemBinding binding;

    public TicketHeaderViewHolder(WaiverHeaderItemBinding binding, DefaultConstructorMarker marker) {
      this(binding);
    }

    private TicketHeaderViewHolder(WaiverHeaderItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Only the ticket type text is set; the header has no other state to bind.
     */
    public final void bind(String ticketType) {
      Intrinsics.checkNotNullParameter(ticketType, "ticketType");
      this.binding.ticketType.setText(ticketType);
    }

    public static final class TicketHeaderViewHolderFactory {
      private TicketHeaderViewHolderFactory() {
      }

      public final app.waiver.WaiverAdapter.TicketHeaderViewHolder create(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object companionInstance = app.waiver.WaiverAdapter.TicketHeaderViewHolder.companion;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToParent false, because RecyclerView attaches the row view itself.
        WaiverHeaderItemBinding binding = WaiverHeaderItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new app.waiver.WaiverAdapter.TicketHeaderViewHolder(binding, null);
      }

      public TicketHeaderViewHolderFactory(DefaultConstructorMarker marker) {
        this();
      }
    }
  }

  public static final class EmptyViewHolderFactory {
    public static final app.waiver.WaiverAdapter.EmptyViewHolderFactory INSTANCE;

    private EmptyViewHolderFactory() {
    }

    /**
     * Each call inflates a new empty row; unlike the other factories, the binding is dropped once
     * its root view is taken.
     */
    public final RecyclerView.ViewHolder create(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      WaiverEmptyItemBinding binding = WaiverEmptyItemBinding.inflate(inflater, parent, false);
      View root = binding.getRoot();
      return new EmptyViewHolder(root);
    }

    static {
      // The single shared factory is created when the class loads.
      app.waiver.WaiverAdapter.EmptyViewHolderFactory factory = new app.waiver.WaiverAdapter.EmptyViewHolderFactory();
      INSTANCE = factory;
    }
  }

  public static final class WaiverQuestionViewHolder extends RecyclerView.ViewHolder {
    public static final app.waiver.WaiverAdapter.WaiverQuestionViewHolder.WaiverQuestionViewHolderFactory companion = new app.waiver.WaiverAdapter.WaiverQuestionViewHolder.WaiverQuestionViewHolderFactory(null);
    private final WaiverQuestionItemBinding binding;

    public WaiverQuestionViewHolder(WaiverQuestionItemBinding binding, DefaultConstructorMarker marker) {
      this(binding);
    }

    private WaiverQuestionViewHolder(WaiverQuestionItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Nothing is kept between binds; all view state comes from the item and callback passed in,
     * which suits recycled holders.
     */
    public final void bind(WaiverQuestionItem item, Function1 onAnswer) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(onAnswer, "onAnswer");
      // WaiverBinder does the actual view updates and installs the answer listener.
      WaiverBinder.bind(this.binding, item, onAnswer);
    }

    public static final class WaiverQuestionViewHolderFactory {
      private WaiverQuestionViewHolderFactory() {
      }

      public final app.waiver.WaiverAdapter.WaiverQuestionViewHolder create(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object companionInstance = app.waiver.WaiverAdapter.WaiverQuestionViewHolder.companion;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        WaiverQuestionItemBinding binding = WaiverQuestionItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new app.waiver.WaiverAdapter.WaiverQuestionViewHolder(binding, null);
      }

      public WaiverQuestionViewHolderFactory(DefaultConstructorMarker marker) {
        this();
      }
    }
  }
}
