/*
 * Defines the Firebase collection names as shared string constants so every reader and writer of a
 * collection uses the same spelling.
 */
package com.valvilio.app.firebase;

/** Central list of Firebase collection names. */
public class FirebasePaths {

    /**
     * Private constructor: the class holds constants only and is not meant to be instantiated.
     */
    private FirebasePaths() {}

    /**
     * Each value is a literal compile-time constant, so Java copies it into calling classes when
     * they are compiled; after changing one, recompile its callers.
     */
    public static final String USERS = "users";
    public static final String COURSES = "courses";
    /**
     * Values are case-sensitive collection IDs in camelCase; renaming one makes the app read and
     * write a different collection than the one holding existing data.
     */
    public static final String COURSE_CATEGORIES = "courseCategories";
    public static final String CHAPTERS = "chapters";
    public static final String LESSONS = "lessons";
    public static final String LESSON_VIDEOS = "lessonVideos";
    public static final String LESSON_NOTES = "lessonNotes";
    public static final String ENROLLMENTS = "enrollments";
    public static final String PROGRESS = "progress";
    public static final String COMPLETIONS = "completions";
    public static final String TESTS = "tests";
    public static final String TEST_QUESTIONS = "testQuestions";
    public static final String TEST_SUBMISSIONS = "testSubmissions";
    public static final String RESULTS = "results";
    public static final String BOOKMARKS = "bookmarks";
    public static final String DOWNLOADS = "downloads";
    public static final String NOTIFICATIONS = "notifications";
    public static final String ANNOUNCEMENTS = "announcements";
    public static final String DOUBTS = "doubts";
    public static final String SUPPORT_TICKETS = "supportTickets";
    public static final String FAQ = "faq";
    public static final String COURSE_BANNERS = "courseBanners";
    public static final String HOME_SECTIONS = "homeSections";
    public static final String STUDENTS = "students";
    public static final String PURCHASES = "purchases";
    public static final String LIVE_CLASSES = "liveClasses";
    public static final String TOPPERS = "toppers";
    public static final String ASSIGNMENTS = "assignments";
    public static final String APP_SETTINGS = "appSettings";
    public static final String ANALYTICS_EVENTS = "analyticsEvents";
    public static final String LIVE_LAUNCH_SUBSCRIBERS = "liveLaunchSubscribers";
}
