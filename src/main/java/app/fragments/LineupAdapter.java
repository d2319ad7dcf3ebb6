/*
 * Shows a team lineup in a RecyclerView as one flat list mixing four row kinds: section headers, a
 * pitch graphic, player rows and content blocks. Each LineupItem carries a string key used for
 * diffing and an int view type. getItemViewType reads that type, onCreateViewHolder turns it into
 * a holder, and onBindViewHolder picks a bind method by the item's class. Callers pass a whole new
 * list to setItems, which hands it to the ListAdapter's differ; every instance diffs on one static
 * single-thread executor. The team colour given at construction reaches every pitch and player
 * bind.
 */
package app.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge4.PCBViewHolder;
import app.di.CommonHelpersKt;
import app.fixtures.model.EventItem;
import app.fixtures.model.TeamItem;
import app.resources.DrawableResources;

import com.google.android.material.imageview.ShapeableImageView;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.rugby.core.domain.EventType;
import com.cysanix.rugby.premiership.views.LineupPitchPlayerView;

import imageloader2.ImageModel;
import imageloader2.ImageViewExtensionsKt;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executors;

import ui.binding.LineupPitchBinding;
import ui.binding.LineupPlayerBinding;
import ui.binding.SingleTextBinding;

/**
 * Raw ListAdapter: each getItem result is cast to LineupItem, so any list given to setItems must
 * hold only LineupItem instances.
 */
public final class LineupAdapter extends ListAdapter {

  /**
   * Holds the pitch layout, whose slots player1 to player15 are filled by matching each player's
   * position id.
   */
  public static final class PitchViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    private final LineupPitchBinding binding;

    public PitchViewHolder(LineupPitchBinding viewBinding) {
      super(viewBinding.getRoot());
      this.binding = viewBinding;
    }

    public static final class Companion {
      private Companion() {
      }

      public final PitchViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the holder's view itself; parent only
        // supplies layout params.
        LineupPitchBinding viewBinding = LineupPitchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PitchViewHolder(viewBinding);
      }
    }

    /**
     * A player with a null id, or an id outside 1 to 15, finds no slot and is skipped. When two
     * players share an id, the later one in the list overwrites the slot. A slot that no player
     * maps to keeps whatever an earlier bind wrote into this recycled holder.
     */
    public final void bind(LineupItem.PitchItem pitch, Integer teamColor) {
      List<app.fixtures.model.PlayerItem> players = pitch.getTeam().getPlayers();
      for (app.fixtures.model.PlayerItem p : players) {
        LineupPitchPlayerView playerView = null;
        Integer positionId = p.getPositionId();
        if (positionId != null && positionId.intValue() == 1) {
          playerView = binding.player1;
        } else if (positionId != null && positionId.intValue() == 2) {
          playerView = binding.player2;
        } else if (positionId != null && positionId.intValue() == 3) {
          playerView = binding.player3;
        } else if (positionId != null && positionId.intValue() == 4) {
          playerView = binding.player4;
        } else if (positionId != null && positionId.intValue() == 5) {
          playerView = binding.player5;
        } else if (positionId != null && positionId.intValue() == 6) {
          playerView = binding.player6;
        } else if (positionId != null && positionId.intValue() == 7) {
          playerView = binding.player7;
        } else if (positionId != null && positionId.intValue() == 8) {
          playerView = binding.player8;
        } else if (positionId != null && positionId.intValue() == 9) {
          playerView = binding.player9;
        } else if (positionId != null && positionId.intValue() == 10) {
          playerView = binding.player10;
        } else if (positionId != null && positionId.intValue() == 11) {
          playerView = binding.player11;
        } else if (positionId != null && positionId.intValue() == 12) {
          playerView = binding.player12;
        } else if (positionId != null && positionId.intValue() == 13) {
          playerView = binding.player13;
        } else if (positionId != null && positionId.intValue() == 14) {
          playerView = binding.player14;
        } else if (positionId != null && positionId.intValue() == 15) {
          playerView = binding.player15;
        }
        if (playerView != null) {
          playerView.setPlayerName(p.getName());
        }
        if (playerView != null) {
          playerView.setTeamColor(teamColor);
        }
      }
    }
  }

  public static final class PlayerViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    private final LineupPlayerBinding binding;

    public PlayerViewHolder(LineupPlayerBinding viewBinding) {
      super(viewBinding.getRoot());
      this.binding = viewBinding;
    }

    public static final class Companion {
      private Companion() {
      }

      public final PlayerViewHolder create(ViewGroup parent) {
        LineupPlayerBinding viewBinding = LineupPlayerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PlayerViewHolder(viewBinding);
      }
    }

    public final void bind(LineupItem.PlayerItem player, Integer teamColor, boolean isLast) {
      View view = this.binding.lineupPlayerDivider;
      // 8 and 0 are View.GONE and View.VISIBLE; GONE also frees the divider's space, so the final
      // row has no trailing line.
      view.setVisibility(isLast ? 8 : 0);
      app.fixtures.model.PlayerItem playerModel = player.getPlayer();
      this.binding.lineupPlayerName.setText(playerModel.getName());
      // The number badge is filled from the position id, the same value that drives the position
      // label below.
      this.binding.lineupPlayerNumber.setText(String.valueOf(playerModel.getPositionId()));
      TextView textView = this.binding.lineupPlayerPosition;
      Integer positionId = playerModel.getPositionId();
      // mapStatusToLabel yields a string resource id for getString; a null position id clears the
      // label instead.
      textView.setText(positionId != null ? this.binding.getRoot().getContext().getString(CommonHelpersKt.mapStatusToLabel(positionId)) : null);
      // With no team colour the badge keeps its current tint.
      if (teamColor != null) {
        int colorValue = teamColor.intValue();
        this.binding.lineupPlayerNumber.getBackground().setTint(colorValue);
      }
      // Latest substitution-off event for this player
      List<EventItem> events = player.getEvents();
      // The iterator starts past the last element and moves backwards, so the first match is the
      // one latest in list order. Events of other types, or for other players, are passed over.
      ListIterator<EventItem> it = events.listIterator(events.size());
      EventItem subOffEvent = null;
      while (it.hasPrevious()) {
        EventItem eventItem = it.previous();
        if (eventItem.getType() == EventType.SUB_OFF) {
          Long eventPlayerId = eventItem.getPlayerId();
          // An event with a null player id never matches.
          if (eventPlayerId != null && eventPlayerId.longValue() == playerModel.getId()) {
            subOffEvent = eventItem;
            break;
          }
        }
      }
      // Both stay null when neither search below finds an event, which clears the icon and the
      // time text.
      Integer drawableReference;
      String time;
      if (subOffEvent != null) {
        drawableReference = DrawableResources.ic_sub_off;
        time = subOffEvent.getTime();
      } else {
        drawableReference = null;
        time = null;
      }
      // Latest substitution-on event for this player; takes precedence over substitution-off
      List<EventItem> events2 = player.getEvents();
      ListIterator<EventItem> it2 = events2.listIterator(events2.size());
      EventItem subOnEvent = null;
      while (it2.hasPrevious()) {
        EventItem eventItem = it2.previous();
        if (eventItem.getType() == EventType.SUB_ON) {
          Long eventPlayerId = eventItem.getPlayerId();
          if (eventPlayerId != null && eventPlayerId.longValue() == playerModel.getId()) {
            subOnEvent = eventItem;
            break;
          }
        }
      }
      // Example: if the list holds a SUB_OFF and a SUB_ON for this player, the row shows the
      // sub-on icon with the SUB_ON time, whatever their order in the list.
      if (subOnEvent != null) {
        drawableReference = DrawableResources.ic_sub_on;
        time = subOnEvent.getTime();
      }
      // Resource id 0 clears the image, so a recycled row does not keep another player's icon.
      this.binding.lineupPlayerSubstitutionIcon.setImageResource(drawableReference != null ? drawableReference.intValue() : 0);
      this.binding.lineupPlayerSubstitutionTime.setText(time);
      ShapeableImageView shapeableImageView = this.binding.lineupPlayerAvatar;
      // Loads the avatar from the player's image URL, passing the player placeholder drawable for
      // both placeholder arguments.
      ImageViewExtensionsKt.loadImage$default(shapeableImageView, playerModel.getImageUrl(), false, new ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.ic_player_placeholder), new ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.ic_player_placeholder), 2, null);
    }
  }

  public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    private final SingleTextBinding binding;

    public HeaderViewHolder(SingleTextBinding viewBinding) {
      super(viewBinding.getRoot());
      this.binding = viewBinding;
    }

    public static final class Companion {
      private Companion() {
      }

      public final HeaderViewHolder create(ViewGroup parent) {
        SingleTextBinding viewBinding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeaderViewHolder(viewBinding);
      }
    }

    public final void bind(LineupItem.HeaderItem header) {
      this.binding.text.setText(header.getTitle());
    }
  }

  /**
   * Base row model; the differ matches rows across lists by key, and onCreateViewHolder picks a
   * holder by viewType.
   */
  public static abstract class LineupItem {
    private final String key;
    private final int viewType;

    public LineupItem(String key, int viewType) {
      this.key = key;
      this.viewType = viewType;
    }

    public final String getKey() {
      return this.key;
    }

    public final int getViewType() {
      return this.viewType;
    }

    public static final class PlayerItem extends LineupItem {
      private final app.fixtures.model.PlayerItem player;
      private final List<EventItem> events;

      public final app.fixtures.model.PlayerItem getPlayer() {
        return this.player;
      }

      public final List<EventItem> getEvents() {
        return this.events;
      }

      public PlayerItem(app.fixtures.model.PlayerItem player, List<EventItem> events) {
        // The key is the player id as text (view type 0), so two rows with the same player id
        // count as the same item.
        super(String.valueOf(player.getId()), 0);
        this.player = player;
        this.events = events;
      }
    }

    public static final class PitchItem extends LineupItem {
      private final TeamItem team;

      public final TeamItem getTeam() {
        return this.team;
      }

      public PitchItem(TeamItem team) {
        // Fixed key, so a pitch row in the old list and one in the new list are treated as one
        // item and updated in place.
        super("PITCH", 1);
        this.team = team;
      }
    }

    public static final class HeaderItem extends LineupItem {
      private final String title;

      public final String getTitle() {
        return this.title;
      }

      public HeaderItem(String title) {
        // The title doubles as the key, so headers with equal titles count as the same item.
        super(title, 2);
        this.title = title;
      }
    }

    public static final class ContentBlockItem extends LineupItem {
      private final ContentBlock contentBlock;

      public final ContentBlock getContentBlock() {
        return this.contentBlock;
      }

      public ContentBlockItem(ContentBlock contentBlock) {
        // A block with no id gets a fresh random key each time one is built, so rebuilding the
        // list makes the differ remove such a block and insert it anew.
        super(contentBlock.getId() != null ? contentBlock.getId() : UUID.randomUUID().toString(), 3);
        this.contentBlock = contentBlock;
      }
    }
  }

  public LineupAdapter(Integer teamColor) {
    // Diffs are computed off the main thread, one at a time, in the order lists are submitted.
    // All adapters share one executor.
    super(new AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
    this.teamColor = teamColor;
  }

  /**
   * Passed unchanged to every pitch and player bind; a null value leaves player badge tints as
   * they are.
   */
  private final Integer teamColor;

  /** Shows these rows in place of the current ones; the diff runs off the main thread. */
  public final void setItems(List<LineupItem> items) {
    // ListAdapter ignores a list that is the same instance as the current one, so an update needs
    // a new list object.
    submitList(items);
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public int getItemViewType(int position) {
    // onCreateViewHolder must handle every value returned here, or it throws.
    return ((LineupItem) getItem(position)).getViewType();
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder's class matches the item's class because both come from this item's view type: 0
    // player, 1 pitch, 2 header, 3 content block.
    LineupItem item = (LineupItem) getItem(position);
    // isLast compares against the whole list's size, so only the list's final row hides its
    // divider, not the last player of each section.
    if (item instanceof LineupItem.HeaderItem) {
      ((HeaderViewHolder) holder).bind((LineupItem.HeaderItem) item);
    } else if (item instanceof LineupItem.PlayerItem) {
      ((PlayerViewHolder) holder).bind((LineupItem.PlayerItem) item, this.teamColor, position == getItemCount() - 1);
    } else if (item instanceof LineupItem.PitchItem) {
      ((PitchViewHolder) holder).bind((LineupItem.PitchItem) item, this.teamColor);
    } else if (item instanceof LineupItem.ContentBlockItem) {
      ((PCBViewHolder) holder).bind(((LineupItem.ContentBlockItem) item).getContentBlock());
    }
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // These values must match the ones fixed in the LineupItem subclass constructors.
    if (viewType == 0) {
      return PlayerViewHolder.Companion.create(parent);
    }
    if (viewType == 1) {
      return PitchViewHolder.Companion.create(parent);
    }
    if (viewType == 2) {
      return HeaderViewHolder.Companion.create(parent);
    }
    if (viewType == 3) {
      return PCBViewHolder.FACTORY.create(parent);
    }
    // Any other view type throws; sneakyThrow lets the checked Exception escape a method that
    // declares none.
    throw sneakyThrow(new Exception("Unknown view type"));
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable is rethrown as is; the return type
    // only lets callers write throw.
    throw (T) thrown;
  }

  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }
  }

  private static final DiffUtil.ItemCallback<LineupItem> diffCallback;
  private static final java.util.concurrent.Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

  static {
    diffCallback = new DiffUtil.ItemCallback<LineupItem>() {
      @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
      public boolean areItemsTheSame(LineupAdapter.LineupItem oldItem, LineupAdapter.LineupItem newItem) {
        // Items are the same when their keys are equal; see each LineupItem subclass for how its
        // key is formed.
        return Objects.equals(oldItem.getKey(), newItem.getKey());
      }

      @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
      public boolean areContentsTheSame(LineupAdapter.LineupItem oldItem, LineupAdapter.LineupItem newItem) {
        // LineupItem and its subclasses do not override hashCode, so the comparison is
        // identity-based: a reused instance counts as unchanged, while a newly built item object
        // normally counts as changed and is rebound.
        return oldItem.hashCode() == newItem.hashCode();
      }
    };
  }
}
