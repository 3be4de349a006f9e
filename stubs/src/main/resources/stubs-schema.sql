-- Tables of the outside-service stand-ins (stubs/), created at start when missing (spring.sql.init).

-- area service: the area tree; level '0' province, '1' city, '2' district
CREATE TABLE IF NOT EXISTS stub_area (
    code        VARCHAR(12) NOT NULL PRIMARY KEY,
    name        VARCHAR(64) NOT NULL,
    level       VARCHAR(2)  NOT NULL,
    parent_code VARCHAR(12)
);

-- organization service: schools and where they are
CREATE TABLE IF NOT EXISTS stub_school (
    id            BIGINT       NOT NULL PRIMARY KEY,
    name          VARCHAR(128) NOT NULL,
    province_code VARCHAR(12),
    city_code     VARCHAR(12),
    area_code     VARCHAR(12)
);

-- class service: classes of a school; product_type 1 is an administrative class
CREATE TABLE IF NOT EXISTS stub_class (
    id           BIGINT      NOT NULL PRIMARY KEY,
    school_id    BIGINT      NOT NULL,
    name         VARCHAR(64) NOT NULL,
    grades       VARCHAR(8),
    product_type INT         NOT NULL DEFAULT 1
);

-- user service: users (role_id 1 student, 2 teacher, 3 parent) and their classes
CREATE TABLE IF NOT EXISTS stub_user (
    id        BIGINT      NOT NULL PRIMARY KEY,
    name      VARCHAR(64) NOT NULL,
    full_name VARCHAR(64),
    avatar    VARCHAR(255),
    role_id   INT         NOT NULL,
    school_id BIGINT
);

CREATE TABLE IF NOT EXISTS stub_user_class (
    user_id  BIGINT NOT NULL,
    class_id BIGINT NOT NULL,
    PRIMARY KEY (user_id, class_id)
);

-- subject and term services
CREATE TABLE IF NOT EXISTS stub_subject (
    id   BIGINT      NOT NULL PRIMARY KEY,
    name VARCHAR(64) NOT NULL
);

CREATE TABLE IF NOT EXISTS stub_term (
    id   BIGINT      NOT NULL PRIMARY KEY,
    name VARCHAR(64) NOT NULL
);

-- OAuth2 service: access tokens
CREATE TABLE IF NOT EXISTS stub_oauth_token (
    access_token VARCHAR(64) NOT NULL PRIMARY KEY,
    app_id       BIGINT      NOT NULL,
    creater_id   BIGINT      NOT NULL
);

-- reading service: books, days of study and test points per user and activity
CREATE TABLE IF NOT EXISTS stub_book (
    id            BIGINT       NOT NULL PRIMARY KEY,
    name          VARCHAR(128) NOT NULL,
    publish_house VARCHAR(128),
    cover_path    VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS stub_study_record (
    id          BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id     BIGINT NOT NULL,
    activity_id BIGINT NOT NULL,
    study_date  DATE   NOT NULL
);

CREATE TABLE IF NOT EXISTS stub_test_record (
    id          BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id     BIGINT NOT NULL,
    activity_id BIGINT NOT NULL,
    extract     INT    NOT NULL DEFAULT 0,
    induce      INT    NOT NULL DEFAULT 0,
    appreciate  INT    NOT NULL DEFAULT 0,
    infer       INT    NOT NULL DEFAULT 0,
    innovate    INT    NOT NULL DEFAULT 0,
    score       INT    NOT NULL DEFAULT 0
);

-- recite service: chapters and recitals
CREATE TABLE IF NOT EXISTS stub_recite_chapter (
    id         BIGINT       NOT NULL PRIMARY KEY,
    title      VARCHAR(128) NOT NULL,
    book_code  VARCHAR(32),
    cover_path VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS stub_recite_record (
    id          BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id     BIGINT       NOT NULL,
    activity_id BIGINT       NOT NULL,
    title       VARCHAR(128) NOT NULL,
    score       INT          NOT NULL DEFAULT 0
);

-- data service: operation records from the READING_TASK_TOPIC, with the user's details at the time
CREATE TABLE IF NOT EXISTS stub_oper_record (
    id            BIGINT   NOT NULL AUTO_INCREMENT PRIMARY KEY,
    source_id     BIGINT   NOT NULL,
    user_id       BIGINT   NOT NULL,
    app_id        BIGINT   NOT NULL,
    type          INT      NOT NULL,
    other_info    TEXT,
    full_name     VARCHAR(64),
    avatar        VARCHAR(255),
    role_id       INT      NOT NULL DEFAULT 0,
    school_id     BIGINT,
    school_name   VARCHAR(128),
    district_code VARCHAR(12),
    class_id      BIGINT,
    class_name    VARCHAR(64),
    create_time   DATETIME NOT NULL,
    KEY idx_stub_oper_record_time (create_time)
);
