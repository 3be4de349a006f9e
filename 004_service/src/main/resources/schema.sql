-- The activity service's tables, created at start when missing (spring.sql.init).

-- issue 3: activities, scopes, properties, topics, books, pictures, chapters, sign-up, winners, statistics rows
CREATE TABLE IF NOT EXISTS activity (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(255),
    intro TEXT,
    cover_path VARCHAR(255),
    home_path VARCHAR(255),
    status INT NOT NULL DEFAULT 0,
    begin_time DATETIME,
    end_time DATETIME,
    type_id BIGINT NOT NULL DEFAULT 0,
    child_mark INT NOT NULL DEFAULT 0,
    platform_id BIGINT,
    product_id BIGINT,
    carddays INT NOT NULL DEFAULT 0,
    readbook INT NOT NULL DEFAULT 0,
    publish_site VARCHAR(255),
    main_corporation VARCHAR(255),
    coadjutant VARCHAR(255),
    micro_cover_path VARCHAR(255),
    month INT NOT NULL DEFAULT 0,
    clock_flag INT NOT NULL DEFAULT 0,
    test_flag INT NOT NULL DEFAULT 0,
    opus_flag INT NOT NULL DEFAULT 0,
    activity_detail TEXT,
    color VARCHAR(255),
    sort_flag INT NOT NULL DEFAULT 0,
    test_type INT NOT NULL DEFAULT 0,
    charge_money DECIMAL(10,2) NOT NULL DEFAULT 0,
    upload_type INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_scope (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    scope_type_id BIGINT NOT NULL DEFAULT 0,
    scope_id VARCHAR(255),
    province_code VARCHAR(255),
    city_code VARCHAR(255),
    area_code VARCHAR(255),
    school_id BIGINT,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_scope_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_property (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    property_type BIGINT NOT NULL DEFAULT 0,
    property_value VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_property_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_intro (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    intro TEXT,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_intro_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS topic (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(255),
    intro TEXT,
    cover_path VARCHAR(255),
    home_path VARCHAR(255),
    activity_id BIGINT NOT NULL DEFAULT 0,
    participant_time INT NOT NULL DEFAULT 0,
    begin_time DATETIME,
    end_time DATETIME,
    scope_type_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_topic_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS topic_property (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    topic_id BIGINT NOT NULL DEFAULT 0,
    property_type BIGINT NOT NULL DEFAULT 0,
    property_value VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    KEY idx_topic_property_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS topic_scope (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    topic_id BIGINT NOT NULL DEFAULT 0,
    scope_type_id BIGINT NOT NULL DEFAULT 0,
    scope_id VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_picture (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    img_path VARCHAR(255),
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_activity_picture_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_book (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    book_id BIGINT NOT NULL DEFAULT 0,
    grade INT NOT NULL DEFAULT 0,
    province_code VARCHAR(255),
    city_code VARCHAR(255),
    area_code VARCHAR(255),
    school_id BIGINT,
    class_id BIGINT,
    enrollment_year VARCHAR(255),
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_book_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_chapter (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    chapter_id BIGINT NOT NULL DEFAULT 0,
    grade INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_chapter_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_header_beat (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    state INT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_activity_header_beat_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_org (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    city_code VARCHAR(255),
    org_name VARCHAR(255),
    org_code VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_sign_name (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    city VARCHAR(255),
    area VARCHAR(255),
    school VARCHAR(255),
    name VARCHAR(255),
    tel VARCHAR(255),
    age INT NOT NULL DEFAULT 0,
    mechanism VARCHAR(255),
    tutor VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    KEY idx_activity_sign_name_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_sign_up (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    user_id BIGINT NOT NULL DEFAULT 0,
    name VARCHAR(255),
    tel VARCHAR(255),
    age INT NOT NULL DEFAULT 0,
    city VARCHAR(255),
    school VARCHAR(255),
    tutor VARCHAR(255),
    mechanism VARCHAR(255),
    sign_type INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_sign_up_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_winner (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    content TEXT,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_activity_winner_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_statis (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    opus_number INT NOT NULL DEFAULT 0,
    participant_number INT NOT NULL DEFAULT 0,
    participant_time INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_activity_statis_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ba_activity_user (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    participant_time INT NOT NULL DEFAULT 0,
    province_code VARCHAR(255),
    city_code VARCHAR(255),
    area_code VARCHAR(255),
    school_id BIGINT,
    class_id BIGINT,
    enrollment_year VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_ba_activity_user_activity (activity_id, creater_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    `key` VARCHAR(255),
    name VARCHAR(255),
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
