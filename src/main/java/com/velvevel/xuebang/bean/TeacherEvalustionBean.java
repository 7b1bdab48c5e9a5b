/*
 * Carries one teacher evaluation of a lesson as plain data. The outer object wraps a single
 * EvaluationBean. That bean pairs a text remark with an integer star score for each of
 * pronunciation, interaction, sentence structure, fluency and vocabulary, and also holds content,
 * topic and finish. No accessor checks or converts anything, so each getter returns exactly what
 * its setter stored.
 */
package com.velvevel.xuebang.bean;

/**
 * Adds only the evaluation field to what BaseBean provides; getEvaluation returns null until
 * setEvaluation is called with a value.
 */
public class TeacherEvalustionBean extends BaseBean {

    private EvaluationBean evaluation;

    public EvaluationBean getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(EvaluationBean evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * Static nested class, so it can be created without an outer TeacherEvalustionBean instance.
     */
    public static class EvaluationBean {

        /**
         * Text fields default to null and int fields to 0 when never set, so a score of 0 cannot
         * be told apart from one that was never filled in.
         */
        private String pronunciation;
        /**
         * Each star field is a raw int with no bounds check, so negative or oversized counts pass
         * through unchanged.
         */
        private int starInteraction;
        private int starSentenceStructure;
        private int starFluency;
        private String content;
        private String sentenceStructure;
        private String vocabulary;
        private int starVocabulary;
        private String fluency;
        private String interaction;
        private String topic;
        /**
         * finish is held as an int rather than a boolean, and the code here puts no range on it.
         */
        private int finish;
        private int starPronunciation;

        public String getPronunciation() {
            return pronunciation;
        }

        public void setPronunciation(String pronunciation) {
            this.pronunciation = pronunciation;
        }

        public int getStarInteraction() {
            return starInteraction;
        }

        public void setStarInteraction(int starInteraction) {
            this.starInteraction = starInteraction;
        }

        public int getStarSentenceStructure() {
            return starSentenceStructure;
        }

        public void setStarSentenceStructure(int starSentenceStructure) {
            this.starSentenceStructure = starSentenceStructure;
        }

        public String getFluency() {
            return fluency;
        }

        public void setFluency(String fluency) {
            this.fluency = fluency;
        }

        public int getStarFluency() {
            return starFluency;
        }

        public void setStarFluency(int starFluency) {
            this.starFluency = starFluency;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSentenceStructure() {
            return sentenceStructure;
        }

        public void setSentenceStructure(String sentenceStructure) {
            this.sentenceStructure = sentenceStructure;
        }

        public String getVocabulary() {
            return vocabulary;
        }

        public void setVocabulary(String vocabulary) {
            this.vocabulary = vocabulary;
        }

        public int getStarVocabulary() {
            return starVocabulary;
        }

        public void setStarVocabulary(int starVocabulary) {
            this.starVocabulary = starVocabulary;
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public int getStarPronunciation() {
            return starPronunciation;
        }

        public void setStarPronunciation(int starPronunciation) {
            this.starPronunciation = starPronunciation;
        }
    }
}
