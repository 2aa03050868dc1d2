/*
 * onViewCreated fetches the view model, observes its result and navigationEvents, then asks it to
 * load the asset named in the arguments. Each question becomes a HelpQuestion numbered by its
 * position. The adapter flattens these into rows, adding an answer row after each expanded
 * question. A tap on a question row posts that question to navigationEvents, whose observer
 * toggles it in the adapter, so expansion goes round through the view model. The whole fragment
 * view is hidden while there are no questions.
 */
package help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CountryRowBinding;
import app.ui.binding.CountryStateBinding;
import app.ui.binding.StateItemBinding;

import com.orange.domain.entity.help.QuestionAnswerEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.help.QuestionAnswerViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import moreabout.HelpQuestion;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * The help section a screen shows under its content: the questions of the JSON asset named by the
 * "assets" argument, each opening its answer below it when tapped.
 */
public final class HelpFragment extends Fragment {
    public CountryStateBinding binding;
    public QuestionAnswerViewModel viewModel;
    public final QuestionsAdapter adapter = new QuestionsAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false; the returned root is added to the container by the
        // framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_section, container, false);
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched through Koin before the observers and the load below, which all use it.
        viewModel = (QuestionAnswerViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(QuestionAnswerViewModel.class), null, null);
        viewModel.result.observe(getViewLifecycleOwner(), entity -> {
            List<HelpQuestion> questions = new ArrayList<>();
            // A null entity or a null question list leaves the list empty, which hides the
            // section.
            if (entity != null && entity.getQuestions() != null) {
                for (QuestionAnswerEntity.Question question : entity.getQuestions()) {
                    // questions.size() is read before the add, so it gives each question its
                    // index: three questions get 0, 1 and 2.
                    questions.add(new HelpQuestion(questions.size(), question, false, false, 0));
                }
            }
            adapter.setQuestions(questions);
            view.setVisibility(questions.isEmpty() ? View.GONE : View.VISIBLE);
        });
        // The posted HelpQuestion is the same object the adapter holds, so flipping its expanded
        // flag changes the adapter's own list.
        viewModel.navigationEvents.observe(getViewLifecycleOwner(), adapter::toggle);
        Bundle arguments = getArguments();
        String assets = arguments == null ? null : arguments.getString("assets");
        // Without an "assets" argument nothing is loaded and no questions arrive.
        if (assets != null) {
            viewModel.loadQuestionAnswers(assets);
        }
    }

    /** The questions, each followed by its answer while it is open. */
    public final class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the list handed in without copying it; toggle changes the expanded flags of its
         * items.
         */
        private List<HelpQuestion> questions = new ArrayList<>();
        /** A row: the question, and its answer while open. */
        private final List<Object[]> rows = new ArrayList<>();

        public void setQuestions(List<HelpQuestion> questions) {
            this.questions = questions;
            refresh();
        }

        public void toggle(HelpQuestion question) {
            question.expanded = !question.expanded;
            refresh();
        }

        private void refresh() {
            // Rebuilds every row from scratch. For question A closed and question B open, the rows
            // are A, B, then B's answer. Element 0 is the question, and element 1 marks an answer
            // row.
            rows.clear();
            for (HelpQuestion question : questions) {
                rows.add(new Object[] {question, Boolean.FALSE});
                if (question.expanded) {
                    rows.add(new Object[] {question, Boolean.TRUE});
                }
            }
            // Redraws the whole list, since opening or closing one question shifts the position of
            // every row after it.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Identity comparison works because rows only hold the Boolean.TRUE and Boolean.FALSE
            // constants. The layout id is the view type, so onCreateViewHolder inflates it
            // directly.
            return rows.get(position)[1] == Boolean.TRUE ? R.layout.expandable_child_item : R.layout.expandable_parent_item;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
            // An empty holder is enough: the bindings are fetched again through
            // DataBindingUtil.getBinding in onBindViewHolder.
            return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HelpQuestion question = (HelpQuestion) rows.get(position)[0];
            ViewDataBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
            // For an answer row, the progress bar is hidden and any click listener is cleared, so
            // answer rows take no taps.
            if (itemBinding instanceof StateItemBinding) {
                StateItemBinding answer = (StateItemBinding) itemBinding;
                answer.progressBar.setVisibility(View.GONE);
                answer.messageText.setText(question.questionAnswer.getAnswer());
                holder.itemView.setOnClickListener(null);
            } else {
                // Any other binding is treated as a question row; arrowImage shows while it is
                // closed, upArrowImage while it is open.
                CountryRowBinding row = (CountryRowBinding) itemBinding;
                row.countryNameText.setText(question.questionAnswer.getQuestion());
                row.arrowImage.setVisibility(question.expanded ? View.GONE : View.VISIBLE);
                row.upArrowImage.setVisibility(question.expanded ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> viewModel.navigationEvents.setValue(question));
            }
        }
    }
}
