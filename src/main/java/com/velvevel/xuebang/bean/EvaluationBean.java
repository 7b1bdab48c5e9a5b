/*
 * Holds one evaluation as text fields plus int star values, added on top of whatever BaseBean
 * carries. Five topics come in pairs of a text field and a star int: sentence structure,
 * vocabulary, pronunciation, interaction and fluency. topic and content are text only.
 * ReservedClassBean.OrderListBean declares its own Parcelable EvaluationBean with the same fields,
 * and its evaluation field uses that nested type, not this one.
 */
package com.velvevel.xuebang.bean;

public class EvaluationBean extends BaseBean {

    /**
     * The text fields are strings with no format checks; any that are never set stay null.
     */
    private String sentenceStructure;
    private String vocabulary;
    private String pronunciation;
    /**
     * Star values are plain ints with no range check, and any that are never set read 0.
     */
    private int starInteraction;
    private int starVocabulary;
    private int starSentenceStructure;
    private String interaction;
    private String fluency;
    /**
     * topic and content have no matching star field.
     */
    private String topic;
    private int starFluency;
    private int starPronunciation;
    private String content;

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

    public int getStarVocabulary() {
        return starVocabulary;
    }

    public void setStarVocabulary(int starVocabulary) {
        this.starVocabulary = starVocabulary;
    }

    public int getStarSentenceStructure() {
        return starSentenceStructure;
    }

    public void setStarSentenceStructure(int starSentenceStructure) {
        this.starSentenceStructure = starSentenceStructure;
    }

    public String getInteraction() {
        return interaction;
    }

    public void setInteraction(String interaction) {
        this.interaction = interaction;
    }

    public String getFluency() {
        return fluency;
    }

    public void setFluency(String fluency) {
        this.fluency = fluency;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getStarFluency() {
        return starFluency;
    }

    public void setStarFluency(int starFluency) {
        this.starFluency = starFluency;
    }

    public int getStarPronunciation() {
        return starPronunciation;
    }

    public void setStarPronunciation(int starPronunciation) {
        this.starPronunciation = starPronunciation;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
