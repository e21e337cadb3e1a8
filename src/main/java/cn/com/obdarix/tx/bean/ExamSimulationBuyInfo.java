/*
 * Holds one purchase record as plain text fields (title, image URL, time, address, amount) plus an
 * int type. Each field is read and written through a getter and setter pair, with no validation or
 * conversion.
 */
package cn.com.obdarix.tx.bean;

//我的购买信息实体类

public class ExamSimulationBuyInfo {
        /**
         * These five string fields have package-private access, so code outside this package
         * reaches them only through the accessors. The amount is kept as text, so any arithmetic
         * on it needs parsing by the caller.
         */
        String examSimulationBuyTitle;
        String examSimulationBuyimgUrl;
        String examSimulationBuyTime;
        String examSimulationBuyAddress;
        String examSimulationBuyMoney;

        public int getType() {
                return type;
        }

        public void setType(int type) {
                this.type = type;
        }

        /**
         * Declared after its accessors but otherwise an ordinary field; it reads 0 until setType
         * is called.
         */
        int type;

        public String getExamSimulationBuyAddress() {
                return examSimulationBuyAddress;
        }

        public String getExamSimulationBuyMoney() {
                return examSimulationBuyMoney;
        }

        public String getExamSimulationBuyTime() {
                return examSimulationBuyTime;
        }

        public String getExamSimulationBuyTitle() {
                return examSimulationBuyTitle;
        }

        public String getExamSimulationBuyimgUrl() {
                return examSimulationBuyimgUrl;
        }

        public void setExamSimulationBuyAddress(String examSimulationBuyAddress) {
                this.examSimulationBuyAddress = examSimulationBuyAddress;
        }

        public void setExamSimulationBuyMoney(String examSimulationBuyMoney) {
                this.examSimulationBuyMoney = examSimulationBuyMoney;
        }

        public void setExamSimulationBuyTime(String examSimulationBuyTime) {
                this.examSimulationBuyTime = examSimulationBuyTime;
        }

        public void setExamSimulationBuyTitle(String examSimulationBuyTitle) {
                this.examSimulationBuyTitle = examSimulationBuyTitle;
        }

        public void setExamSimulationBuyimgUrl(String examSimulationBuyimgUrl) {
                this.examSimulationBuyimgUrl = examSimulationBuyimgUrl;
        }

}
