/*
 * Wraps one StudentEvaluationBean on top of whatever BaseBean carries. The nested bean has five
 * topics, each held as a text field plus an int star value: positive attitude feedback, time
 * management, interaction, error correction and speaking speed. A separate int named finish stands
 * alone. None of these classes implement Parcelable, and apart from interaction and
 * starInteraction the field names differ from those of EvaluationBean.
 */
package com.velvevel.xuebang.bean;

public class GetStudentEvaluationBean extends BaseBean {


    /**
     * Null until setStudentEvaluation is called, so callers must check it before reading the
     * nested fields.
     */
    private StudentEvaluationBean studentEvaluation;

    public StudentEvaluationBean getStudentEvaluation() {
        return studentEvaluation;
    }

    public void setStudentEvaluation(StudentEvaluationBean studentEvaluation) {
        this.studentEvaluation = studentEvaluation;
    }

    /**
     * Static nested, so it can be built without an enclosing GetStudentEvaluationBean. The
     * accessors come in a different order from the fields, which has no effect on behavior.
     */
    public static class StudentEvaluationBean {

        /**
         * Text fields stay null when never set; each has a star partner declared below with the
         * same name prefixed by star.
         */
        private String positiveAttitudeFeedback;
        private String timeManagement;
        private String interaction;
        private String errorCorrection;
        private String speakingSpeed;
        /**
         * finish is an int with no partner text field and no range check; it reads 0 if never set.
         */
        private int finish;
        private int starInteraction;
        private int starPositiveAttitudeFeedback;
        private int starErrorCorrection;
        private int starTimeManagement;
        /**
         * Star values are plain ints with no bounds enforced here.
         */
        private int starSpeakingSpeed;

        public int getStarPositiveAttitudeFeedback() {
            return starPositiveAttitudeFeedback;
        }

        public void setStarPositiveAttitudeFeedback(int starPositiveAttitudeFeedback) {
            this.starPositiveAttitudeFeedback = starPositiveAttitudeFeedback;
        }

        public String getTimeManagement() {
            return timeManagement;
        }

        public void setTimeManagement(String timeManagement) {
            this.timeManagement = timeManagement;
        }

        public int getStarInteraction() {
            return starInteraction;
        }

        public void setStarInteraction(int starInteraction) {
            this.starInteraction = starInteraction;
        }

        public int getStarTimeManagement() {
            return starTimeManagement;
        }

        public void setStarTimeManagement(int starTimeManagement) {
            this.starTimeManagement = starTimeManagement;
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
        }

        public String getPositiveAttitudeFeedback() {
            return positiveAttitudeFeedback;
        }

        public void setPositiveAttitudeFeedback(String positiveAttitudeFeedback) {
            this.positiveAttitudeFeedback = positiveAttitudeFeedback;
        }

        public String getSpeakingSpeed() {
            return speakingSpeed;
        }

        public void setSpeakingSpeed(String speakingSpeed) {
            this.speakingSpeed = speakingSpeed;
        }

        public String getErrorCorrection() {
            return errorCorrection;
        }

        public void setErrorCorrection(String errorCorrection) {
            this.errorCorrection = errorCorrection;
        }

        public int getStarSpeakingSpeed() {
            return starSpeakingSpeed;
        }

        public void setStarSpeakingSpeed(int starSpeakingSpeed) {
            this.starSpeakingSpeed = starSpeakingSpeed;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public int getStarErrorCorrection() {
            return starErrorCorrection;
        }

        public void setStarErrorCorrection(int starErrorCorrection) {
            this.starErrorCorrection = starErrorCorrection;
        }
    }
}
