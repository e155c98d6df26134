/*
 * Nests a choose list of ChooseBean, each holding a classify list of ClassifyBean entries that
 * pair an int classify_id with a name.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class ScreenTypeResponse {

    private List<ChooseBean> choose;

    public List<ChooseBean> getChoose() {
        return choose;
    }

    public static class ChooseBean {

        private List<ClassifyBean> classify;

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public static class ClassifyBean {

            /**
             * classify_id is 0 when its key is missing.
             */
            private int classify_id;
            private String name;

            public int getClassify_id() {
                return classify_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
