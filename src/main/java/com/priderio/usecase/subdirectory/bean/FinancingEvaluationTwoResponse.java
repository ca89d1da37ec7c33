/*
 * Holds a second questionnaire response with two levels under the data object. It holds a list of
 * questions, each with its text, a checked marker and a list of answers. An answer holds a
 * selection label, its content and a checked flag. The class stores state only; nothing keeps one
 * answer per question.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class FinancingEvaluationTwoResponse {

    /**
     * A primitive boolean that stays false unless set.
     */
    private boolean result;
    private String message;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; each element is one question.
         */
        private List<QuestionsListBean> questionsList;

        public List<QuestionsListBean> getQuestionsList() {
            return questionsList;
        }

        public void setQuestionsList(List<QuestionsListBean> questionsList) {
            this.questionsList = questionsList;
        }

        public static class QuestionsListBean {

            /**
             * This type has no id per question, so the question's text or its position in the list
             * is all that tells questions apart.
             */
            private String question;
            /**
             * A String, unlike the boolean checked on each answer, so the two need different
             * comparisons.
             */
            private String checked;
            /**
             * Null until set; each question carries its own answers.
             */
            private List<AnswersListBean> answersList;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getChecked() {
                return checked;
            }

            public void setChecked(String checked) {
                this.checked = checked;
            }

            public List<AnswersListBean> getAnswersList() {
                return answersList;
            }

            public void setAnswersList(List<AnswersListBean> answersList) {
                this.answersList = answersList;
            }

            public static class AnswersListBean {

                /**
                 * Held separately from answerContent, so a choice can be shown or sent by its
                 * label alone.
                 */
                private String selection;
                private String answerContent;
                /**
                 * Defaults to false; marking one answer does not clear the others in the list.
                 */
                private boolean checked;

                public String getSelection() {
                    return selection;
                }

                public void setSelection(String selection) {
                    this.selection = selection;
                }

                public String getAnswerContent() {
                    return answerContent;
                }

                public void setAnswerContent(String answerContent) {
                    this.answerContent = answerContent;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }
}
