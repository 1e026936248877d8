package app.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alralio.explore.R;
import com.alralio.explore.databinding.ItemNoteBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SnackbarClickListener;
import app.adapter.ViewActionClickListener;
import app.library.model.Note;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The notes list: each row shows the article's title and the note. A tap on the row, on its edit
 * button or on its delete button hands the note's article id to onNoteClick, onNoteEdit or
 * onNoteDelete.
 */
public final class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {

    /** Opens the note's article; may be left null. */
    public Function1<? super Long, Unit> onNoteClick;

    /** Edits the note; must be set before a row is bound. */
    public Function1<? super Long, Unit> onNoteEdit;

    /** Deletes the note; may be left null. */
    public Function1<? super Long, Unit> onNoteDelete;

    public final ArrayList<Note> items = new ArrayList<>();

    /** Shows these notes in place of the current ones. */
    public void submit(List<Note> notes) {
        items.clear();
        if (notes != null) {
            items.addAll(notes);
        }
        notifyDataSetChanged();
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false);
        return new NoteViewHolder(ItemNoteBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        Note note = items.get(position);
        holder.binding.tvNoteTitle.setText(note.categoryTitle);
        holder.binding.tvNoteText.setText(note.note);
        holder.itemView.setOnClickListener(new ViewActionClickListener(this, 4, note));
        holder.binding.btnEditNote.setOnClickListener(new SnackbarClickListener(this, 4, note));
        holder.binding.btnDeleteNote.setOnClickListener(v -> {
            Function1<? super Long, Unit> onDelete = onNoteDelete;
            if (onDelete != null) {
                onDelete.invoke(note.categoryId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final ItemNoteBinding binding;

        public NoteViewHolder(ItemNoteBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
