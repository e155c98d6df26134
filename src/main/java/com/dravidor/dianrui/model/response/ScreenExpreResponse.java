/*
 * Nests three levels: a choose list of ChooseBean, each holding an express list of ExpressBean
 * entries that pair express_type with name.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class ScreenExpreResponse {

    private List<ChooseBean> choose;

    public List<ChooseBean> getChoose() {
        return choose;
    }

    public static class ChooseBean {

        private List<ExpressBean> express;

        public List<ExpressBean> getExpress() {
            return express;
        }

        public static class ExpressBean {

            /**
             * express_type is a String here, while the service and classify filters use int ids.
             */
            private String express_type;
            private String name;

            public String getExpress_type() {
                return express_type;
            }

            public String getName() {
                return name;
            }
        }
    }
}
