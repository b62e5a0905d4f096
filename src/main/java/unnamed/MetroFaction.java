/*
 * Defines the metro factions as enum constants, each holding a Russian display name, a neutral
 * flag and an integer code. Static lookups map a faction to its rival, its enemies, a long
 * description and its stations. Each lookup checks constants by identity in a fixed order, and any
 * value not matched earlier, including NONE and null, gets the last branch's result. All data is
 * fixed when the constants are built, so nothing here changes at runtime.
 */
package unnamed;

public enum MetroFaction {

     /**
      * Only NONE and BANDITS are built as neutral, and both carry the code -1, so getCode cannot
      * tell them apart. POLIS, RED_LINE and REICH each have their own positive code.
      */
     NONE("Одиночка", true, -1),
    POLIS("Полис",false, 1133),
    BANDITS("Бандиты", true, -1),

    RED_LINE("Красная линия",false, 1113),
    REICH("Рейх",false, 1114);


    final String displayName;
    final boolean neutral;
    final int code;
    /**
     * The second argument is stored as the neutral flag that isNeutral returns.
     */
    MetroFaction(String displayName, boolean isNeutralActors, int code){
        this.displayName = displayName;
        this.neutral = isNeutralActors;
        this.code = code;
    }
    public String getName(){
        return displayName;
    }

    /**
     * toUpperCase() follows the default locale's rules, so a Cyrillic name such as "Полис" comes
     * back as "ПОЛИС".
     */
    public String getUpperName(){
        return getName().toUpperCase();
    }

    public  boolean isNeutral(){
        return this.neutral;
    }

    public  int getCode(){
        return this.code;
    }

    /**
     * POLIS and BANDITS map to each other, and RED_LINE maps to REICH. REICH falls through to
     * RED_LINE, which makes that pairing two-way. NONE and null also reach the final return and
     * get RED_LINE.
     */
    static  public  MetroFaction getRival(MetroFaction  m){
        if(m==POLIS) return BANDITS;
        if(m==BANDITS) return POLIS;
        if(m==RED_LINE) return REICH;
        return RED_LINE;

    }
    /**
     * Builds a new two-element array on every call, so a caller can change it without affecting
     * other callers. POLIS and BANDITS get REICH and RED_LINE. RED_LINE, REICH, NONE and null get
     * BANDITS and POLIS. NONE never appears in any result.
     */
    static  public  MetroFaction[] getEnemies(MetroFaction  m){
        if(m==POLIS) return new MetroFaction[]{REICH,RED_LINE};
        if(m==BANDITS) return new MetroFaction[]{REICH,RED_LINE};
        if(m==RED_LINE) return new MetroFaction[]{BANDITS,POLIS};
        return  new MetroFaction[]{BANDITS,POLIS};

    }

    /**
     * Returns fixed descriptive text that is joined from literals when the code is compiled.
     * REICH, NONE and null all receive the Reich text from the else branch, and that text has an
     * embedded line break.
     */
    static public String getDescription(MetroFaction p){
        if(p==POLIS){
            return "Фракция Полис на момент 2036 года представляет собой крупную и влиятельную организацию, которая контролирует станции Арбатская," +
                    " Библиотека имени Ленина и Боровицкую. расположенные в центре метрополитена. " +
                    "Полис является одной из наиболее цивилизованных и развитых фракций в метро. "+
                    "В последние два года фракция претерпевает некоторые изменения. "+
                    "Кшатрии Полиса, элитная группа воинов и защитников станции, "+
                    "заменили собой Спарту, которая распалась после таинственного исчезновения их лидера и духовного наставника Святослава Константиновича Мельникова. "+
                    "В новые обязанности Кшатриев входит обеспечивание безопасности на станции Полиса а так же защиту всего метро от внешних угроз.";
        }
        else if(p==BANDITS){
            return "Фракция Бандиты в мире метро представляет собой смесь независимых группировок," +
                    " состоящих из преступников, разбойников и отверженных элементов общества. Они оперируют " +
                    "в теневом мире подземных туннелей и станций, ведя криминальные деятельности и контролируя некоторые территории. " +
                    "Сильнейшая группировка бандитов на данный момент - бандиты Китай-Города, обладающие большим влиянием на станцию Сухаревская." +" " +
                    "Они имеют сильную организацию и хорошо организованные отряды, что делает их одними из опасней" +
                    "ших бандитских группировок в метро. Они контролируют подземные пути и владеют информацией о слабостях других фракций. Они" +
                    " известны своими коварством, беспощадностью и готовностью к насилию. Взаимодействие с бандитами может быть опасным и рискованным," +
                    " поскольку они редко проявляют снисхождение к другим фракциям или путникам.";
        }
        else if(p==RED_LINE){
            return "Одно из ведущих «сверхгосударств», по численности населения превосходящее даже Ганзу, "+
                    "Красная линия находится в состоянии постоянного конфликта с гораздо меньшим, но более продвинутым в военном отношении нацистским режимом, известным как Четвёртый Рейх."+
                    " Однако, после громадных потерь, понесенных ими в 2034 году во время атаки на бункер Д6, фракция ослабла и потеряла контроль над многими станциями.";

        }
        else {
            return "Рейх является авторитарной группировкой, ориентированной на силу и господство. Они стремятся к установлению жесткого контроля и подчинения всех станций под своим правлением. Рейх представляет собой военную организацию с дисциплинированной и хорошо организованной структурой. \n"+
                    "Их солдаты и агенты обладают высоким уровнем боевой подготовки и обеспечивают жесткий контроль на принадлежащих им станциях. Рейх использует силу, устрашение и террор как инструменты для подчинения и контроля населения метро.";
        }
    }
    /**
     * Returns four station names separated by "\n", ready for multi-line display or splitting. As
     * with the other lookups, NONE and null get the Reich list.
     */
    static public String getStations(MetroFaction p){
        if(p==POLIS){
            return "Арбатская\n" +
                    "Библиотека им. Ленина\n" +
                    "Боровицкая\n" +
                    "Смоленская";
        }
        else if(p==BANDITS){
            return "Третьяковская(Южный зал)\n" +
                    "Третьяковская(Северный зал)\n" +
                    "Новокузнецкая\n" +
                    "Китай-Город";
        }
        else if(p==RED_LINE){
            return "Лубянка\n" +
                    "Театральная\n" +
                    "Площадь Революции\n" +
                    "Охотный ряд";
        }
        else {
            return "Пушкинская\n" +
                    "Чеховская\n" +
                    "Тверская\n" +
                    "Маяковская";
        }
    }
}
