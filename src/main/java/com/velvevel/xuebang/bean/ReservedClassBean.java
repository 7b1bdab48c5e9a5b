/*
 * Wraps a list of reserved class orders on top of whatever BaseBean holds. ReservedClassBean
 * itself is not Parcelable, but each OrderListBean is, and so is the EvaluationBean nested in it.
 * writeToParcel writes twenty values in a fixed order, and the Parcel constructor reads them back
 * in that same order, with the evaluation written and read as a nested Parcelable. equals compares
 * all twenty fields, while hashCode depends on orderId alone.
 */
package com.velvevel.xuebang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReservedClassBean extends BaseBean {

    /**
     * Null until setOrderList is called; the getter returns this same list reference.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * An order that Android can flatten into a Parcel and rebuild through CREATOR. Its only
     * declared constructor takes a Parcel, so Java gives it no implicit no-argument constructor.
     * Code outside this package and its subclasses cannot call that protected constructor, and
     * reaches it through CREATOR.createFromParcel.
     */
    public static class OrderListBean implements Parcelable {

        /**
         * The ids teachingMaterialId, textbookId, orderId and teacherId are longs, while
         * meetingId, section, classStatus, classHours and classType are ints. Each is read and
         * written with the matching readLong or writeLong, or readInt or writeInt, call.
         */
        private long teachingMaterialId;
        private String meetingLink;
        private long textbookId;
        private long orderId;
        private String nickName;
        private String headImage;
        private String fullName;
        private int section;
        private int meetingId;
        private int classStatus;
        private String classTime;
        private String content;
        private EvaluationBean evaluation;
        private String password;
        private long teacherId;
        /**
         * The spelling titile is used the same way in the field, its accessors, the Parcel code
         * and equals.
         */
        private String titile;
        private String resourceUrl;
        private String topic;
        private int classHours;
        private  int classType;


        /**
         * Reads the values in exactly the order writeToParcel wrote them, because a Parcel holds
         * no field names, only a sequence. For example, the first readLong takes the long written
         * for teachingMaterialId and the following readString takes meetingLink. Swapping any two
         * reads, or adding a field on only one side, shifts every later read onto the wrong bytes.
         */
        protected OrderListBean(Parcel in) {
            teachingMaterialId = in.readLong();
            meetingLink = in.readString();
            textbookId = in.readLong();
            orderId = in.readLong();
            nickName = in.readString();
            headImage = in.readString();
            fullName = in.readString();
            section = in.readInt();
            meetingId = in.readInt();
            classStatus = in.readInt();
            classTime = in.readString();
            content = in.readString();
            // Passes the nested EvaluationBean's class loader so the Parcel can load that class
            // and find its CREATOR. Inside OrderListBean the simple name EvaluationBean resolves
            // to the nested class, which shadows the top-level bean.EvaluationBean.
            evaluation = in.readParcelable(EvaluationBean.class.getClassLoader());
            password = in.readString();
            teacherId = in.readLong();
            titile = in.readString();
            resourceUrl = in.readString();
            topic = in.readString();
            classHours = in.readInt();
            classType =in.readInt();
        }


        /**
         * The Parcelable contract needs a public static final field named CREATOR. Android calls
         * createFromParcel to rebuild one order, and newArray to allocate a typed array of the
         * requested size whose slots are all null.
         */
        public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
            @Override
            public OrderListBean createFromParcel(Parcel in) {
                return new OrderListBean(in);
            }

            @Override
            public OrderListBean[] newArray(int size) {
                return new OrderListBean[size];
            }
        };

        public long getTeachingMaterialId() {
            return teachingMaterialId;
        }

        public void setTeachingMaterialId(long teachingMaterialId) {
            this.teachingMaterialId = teachingMaterialId;
        }

        public String getMeetingLink() {
            return meetingLink;
        }

        public void setMeetingLink(String meetingLink) {
            this.meetingLink = meetingLink;
        }

        public long getTextbookId() {
            return textbookId;
        }

        public void setTextbookId(long textbookId) {
            this.textbookId = textbookId;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public int getSection() {
            return section;
        }

        public void setSection(int section) {
            this.section = section;
        }

        public int getMeetingId() {
            return meetingId;
        }

        public void setMeetingId(int meetingId) {
            this.meetingId = meetingId;
        }

        public int getClassStatus() {
            return classStatus;
        }

        public void setClassStatus(int classStatus) {
            this.classStatus = classStatus;
        }

        public String getClassTime() {
            return classTime;
        }

        public void setClassTime(String classTime) {
            this.classTime = classTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the nested Parcelable EvaluationBean, not the top-level bean.EvaluationBean; the
         * two types cannot be assigned to each other.
         */
        public EvaluationBean getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(EvaluationBean evaluation) {
            this.evaluation = evaluation;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public long getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(long teacherId) {
            this.teacherId = teacherId;
        }

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public int getClassHours() {
            return classHours;
        }

        public void setClassHours(int classHours) {
            this.classHours = classHours;
        }

        public void setClassType(int classType){
            this.classType =classType;
        }

        public int getClassType(){
            return this.classType;
        }

        /**
         * Returning 0 declares that the flattened contents include no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all twenty fields in a fixed order that the Parcel constructor mirrors read for
         * read. Adding a field means adding a write here and a read at the same position there;
         * otherwise every value after it is misread.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(teachingMaterialId);
            dest.writeString(meetingLink);
            dest.writeLong(textbookId);
            dest.writeLong(orderId);
            dest.writeString(nickName);
            dest.writeString(headImage);
            dest.writeString(fullName);
            dest.writeInt(section);
            dest.writeInt(meetingId);
            dest.writeInt(classStatus);
            dest.writeString(classTime);
            dest.writeString(content);
            // Passes flags through to the nested bean. The value is written as a Parcelable, which
            // readParcelable later restores using the class loader it is given.
            dest.writeParcelable(evaluation, flags);
            dest.writeString(password);
            dest.writeLong(teacherId);
            dest.writeString(titile);
            dest.writeString(resourceUrl);
            dest.writeString(topic);
            dest.writeInt(classHours);
            dest.writeInt(classType);
        }

        /**
         * Parcelable copy of the evaluation fields, with five text and star pairs plus topic and
         * content. Its only constructor takes a Parcel, so instances come from CREATOR.
         */
        public static class EvaluationBean implements Parcelable {

            private String sentenceStructure;
            private String vocabulary;
            private String pronunciation;
            private int starInteraction;
            private int starVocabulary;
            private int starSentenceStructure;
            private String interaction;
            private String fluency;
            private String topic;
            private int starFluency;
            private int starPronunciation;
            private String content;

            /**
             * Mirrors writeToParcel exactly: three strings, three ints, three strings, two ints,
             * then one string. The read methods must match the written types at each position.
             */
            protected EvaluationBean(Parcel in) {
                sentenceStructure = in.readString();
                vocabulary = in.readString();
                pronunciation = in.readString();
                starInteraction = in.readInt();
                starVocabulary = in.readInt();
                starSentenceStructure = in.readInt();
                interaction = in.readString();
                fluency = in.readString();
                topic = in.readString();
                starFluency = in.readInt();
                starPronunciation = in.readInt();
                content = in.readString();
            }

            /**
             * Used by readParcelable in OrderListBean's constructor to rebuild the evaluation;
             * newArray returns an array of nulls of the given size.
             */
            public static final Creator<EvaluationBean> CREATOR = new Creator<EvaluationBean>() {
                @Override
                public EvaluationBean createFromParcel(Parcel in) {
                    return new EvaluationBean(in);
                }

                @Override
                public EvaluationBean[] newArray(int size) {
                    return new EvaluationBean[size];
                }
            };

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


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Write order must stay in step with the Parcel constructor above; changing one
             * without the other corrupts every later value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(sentenceStructure);
                dest.writeString(vocabulary);
                dest.writeString(pronunciation);
                dest.writeInt(starInteraction);
                dest.writeInt(starVocabulary);
                dest.writeInt(starSentenceStructure);
                dest.writeString(interaction);
                dest.writeString(fluency);
                dest.writeString(topic);
                dest.writeInt(starFluency);
                dest.writeInt(starPronunciation);
                dest.writeString(content);
            }
        }

        /**
         * Compares the nine primitive fields with != first, then the eleven reference fields with
         * null-aware equals. The getClass check makes an instance of a subclass never equal to an
         * OrderListBean. For example, two orders with the same orderId but classStatus 1 and 2 are
         * unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OrderListBean that = (OrderListBean) o;

            if (teachingMaterialId != that.teachingMaterialId) return false;
            if (textbookId != that.textbookId) return false;
            if (orderId != that.orderId) return false;
            if (section != that.section) return false;
            if (meetingId != that.meetingId) return false;
            if (classStatus != that.classStatus) return false;
            if (teacherId != that.teacherId) return false;
            if (classHours != that.classHours) return false;
            if (classType != that.classType) return false;
            if (meetingLink != null ? !meetingLink.equals(that.meetingLink) : that.meetingLink != null)
                return false;
            if (nickName != null ? !nickName.equals(that.nickName) : that.nickName != null)
                return false;
            if (headImage != null ? !headImage.equals(that.headImage) : that.headImage != null)
                return false;
            if (fullName != null ? !fullName.equals(that.fullName) : that.fullName != null)
                return false;
            if (classTime != null ? !classTime.equals(that.classTime) : that.classTime != null)
                return false;
            if (content != null ? !content.equals(that.content) : that.content != null)
                return false;
            if (evaluation != null ? !evaluation.equals(that.evaluation) : that.evaluation != null)
                return false;
            if (password != null ? !password.equals(that.password) : that.password != null)
                return false;
            if (titile != null ? !titile.equals(that.titile) : that.titile != null) return false;
            if (resourceUrl != null ? !resourceUrl.equals(that.resourceUrl) : that.resourceUrl != null)
                return false;
            // Two null topics count as equal, and one null against a non-null topic as unequal.
            return topic != null ? topic.equals(that.topic) : that.topic == null;
        }

        /**
         * Equal orders have the same order id, so it alone gives a hash that agrees with equals.
         */
        @Override
        public int hashCode() {
            // Folds the 64-bit orderId into 32 bits by XORing its high half into its low half. For
            // orderId 4294967298 (high 1, low 2), this gives 3, and for -1 it gives 0.
            return (int) (orderId ^ (orderId >>> 32));
        }
    }
}
