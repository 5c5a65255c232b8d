/*
 * A getter-only model of the game-level task reply. data holds a head image and a list of tasks.
 * Each task has an int level and status plus a nested task_log with a nickname, an image and a
 * price.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

import java.util.List;

/**
 * Game level tasks: {"data":{"headimg", "task":[{level, status, task_log:{nickname, heardimg, price}}]}}.
 */
public class GameTaskbean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headimg;
        private List<TaskBean> task;

        public String getHeadimg() {
            return headimg;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public static class TaskBean {
            private int level;
            private int status;
            /**
             * A single nested object rather than a list, so each task carries at most one log
             * record.
             */
            private TaskLogBean task_log;

            public int getLevel() {
                return level;
            }

            public int getStatus() {
                return status;
            }

            public TaskLogBean getTask_log() {
                return task_log;
            }

            public static class TaskLogBean {
                private String nickname;
                /**
                 * Matches the key spelled heardimg inside task_log; the outer image key is
                 * headimg, so the two must not be swapped.
                 */
                private String heardimg;
                /**
                 * price is kept as a String and is shown or parsed exactly as received.
                 */
                private String price;

                public String getNickname() {
                    return nickname;
                }

                public String getHeardimg() {
                    return heardimg;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
