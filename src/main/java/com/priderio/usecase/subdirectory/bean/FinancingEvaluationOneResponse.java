/*
 * Holds a questionnaire response in three levels. The data object has a questionnaire id and a
 * list of questions; each question has an id, a title, a checked marker and a list of answers.
 * Each answer carries its own id, text and checked flag, so a selection can be recorded on the
 * answers themselves. Nothing here enforces how many answers are checked.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class FinancingEvaluationOneResponse {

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
         * Identifies the questionnaire as a whole, separate from each question's issGuid.
         */
        private String queGuid;
        /**
         * Null until set; each element is one question.
         */
        private List<ListBean> list;

        public String getQueGuid() {
            return queGuid;
        }

        public void setQueGuid(String queGuid) {
            this.queGuid = queGuid;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String issGuid;
            private String issTitle;
            /**
             * A String, while the answers' checked is a boolean, so the two fields with the same
             * name need different handling.
             */
            private String checked;
            /**
             * Null until set; each question holds its own answer list.
             */
            private List<AnswerListBean> answerList;

            public String getIssGuid() {
                return issGuid;
            }

            public void setIssGuid(String issGuid) {
                this.issGuid = issGuid;
            }

            public String getIssTitle() {
                return issTitle;
            }

            public void setIssTitle(String issTitle) {
                this.issTitle = issTitle;
            }

            public String getChecked() {
                return checked;
            }

            public void setChecked(String checked) {
                this.checked = checked;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            /**
             * One choice within a question, identified by ansGuid.
             */
            public static class AnswerListBean {

                private String ansGuid;
                private String ansContent;
                /**
                 * A primitive boolean, false by default, so every answer starts unchecked until
                 * setChecked(true) is called.
                 */
                private boolean checked;

                public String getAnsGuid() {
                    return ansGuid;
                }

                public void setAnsGuid(String ansGuid) {
                    this.ansGuid = ansGuid;
                }

                public String getAnsContent() {
                    return ansContent;
                }

                public void setAnsContent(String ansContent) {
                    this.ansContent = ansContent;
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
